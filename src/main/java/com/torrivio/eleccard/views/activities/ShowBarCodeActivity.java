/*
 * Shows a barcode drawn from a card number and keeps it current while the screen is in the
 * foreground. The number first comes from the launching intent, and a timer running between
 * onResume and onPause asks the action creator for fresh card data every three minutes. Results
 * come back as store events in onStoreChange, which redraws the barcode or closes the screen. The
 * hint's confirm button reveals the barcode container, and tapping the container closes the
 * screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.CardActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.CardStore;
import com.torrivio.eleccard.stores.Store;

@Deprecated
public class ShowBarCodeActivity extends BaseActivity<CardActionsCreator, CardStore> {


    @BindView(R.id.bar_code)
    ImageView mBarCode;
    @BindView(R.id.hint)
    View mHint;
    @BindView(R.id.code_container)
    View mBarCodeContainer;

    String mSocialNumber;
    CountDownTimer mCountDownTimer;

    @SuppressWarnings("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bar_code);
        ButterKnife.bind(this);
        // The first barcode is drawn from this intent extra, before any server data arrives.
        mSocialNumber = getIntent().getStringExtra("e_social_number");

        showBarCode();


        /**
         * 1分钟=1000*60=60000
         3分钟=180000
         */
        mCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000 * 60 * 3) {
            @Override
            public void onTick(long millisUntilFinished) {


                System.out.println("millisUntilFinished:" + millisUntilFinished);

                // Each tick triggers a card request; the reply reaches onStoreChange as
                // "get_card", "common_fail" and the request start/end events.
                mActions.getSocialCard();

            }

            @Override
            public void onFinish() {
            }
        };

        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        System.out.println("isLandscape---->" + isLandscape);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Does not call super, so orientation requests made through this method are only logged
        // and leave the orientation unchanged.
        System.out.println("setRequestedOrientation:" + requestedOrientation);


    }

    @Override
    protected void onResume() {

        super.onResume();
        // The timer starts here and is cancelled in onPause, so card requests run only while the
        // activity is in the foreground.
        mCountDownTimer.start();
    }

    @Override
    protected void onPause() {

        mCountDownTimer.cancel();
        super.onPause();
    }

    @Override
    protected CardStore createStore(Dispatcher dispatcher) {
        return new CardStore(dispatcher);
    }

    @Override
    protected CardActionsCreator createAction(Dispatcher dispatcher) {
        return new CardActionsCreator(dispatcher);
    }


    @OnClick({R.id.i_know, R.id.code_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.i_know:
                //知道啦
                mHint.setVisibility(View.GONE);
                mBarCodeContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.code_container:
                //点击条形码区域就关闭这个页面
                finish();
                break;
            default:
                break;
        }
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            // Start and end events bracket each request and drive the loading indicator.
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // Failure data is cast to String and shown before the screen closes.
                showToast((String) event.getEventData());
                finish();
                break;
            case "get_card":
                // An empty or null number is treated as a failure: the screen closes instead of
                // drawing a blank barcode.
                if (!TextUtils.isEmpty(mStore.getSocialNumberBean().esocialNumber)) {
                    mSocialNumber = mStore.getSocialNumberBean().esocialNumber;
                    //显示条形码
                    showBarCode();
                } else {
                    showToast("未获取到电子社保卡信息！");
                    finish();
                }
                break;
        }

    }

    protected void showBarCode() {

        //绘制条形码图片
        {
            // Width comes from the screen height and height from the screen width, so a 1920x1080
            // screen gives a 1152x360 barcode (1920*3/5 and 1080/3, integer division).
            int barWidth = DisplayHelperUtils.getScreenHeight() * 3 / 5;
            int barHeight = DisplayHelperUtils.getScreenWidth() / 3;


            System.out.println("getScreenHeight:" + DisplayHelperUtils.getScreenHeight() + "----getScreenWidth:" + DisplayHelperUtils.getScreenWidth());
            System.out.println("barWidth:" + barWidth + "----barHeight:" + barHeight);

            //生成条形码图片并显示在界面上
            final Bitmap bitmap = ZXingUtils.createBarcode(this, mSocialNumber, barWidth, barHeight, true);
            mBarCode.setImageBitmap(bitmap);
        }

    }


}
