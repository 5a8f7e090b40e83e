/*
 * Shows the logged-in user's electronic social security card as a two-faced card that flips when
 * tapped, with a barcode and a QR code built from the card number held in CardStore. onCreate
 * fills in the fixed user data and restores the face that was last shown from shared preferences.
 * onResume starts two repeating timers: one asks for the card again every three minutes, and one
 * polls for pay info every 1.5 seconds. onPause cancels both timers. Results arrive through
 * onStoreChange, where a "get_card" event redraws either the usable card or an error layout, and a
 * "get_pay_info" event opens PayConfirmActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.BitmapUtils;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.zxing.WriterException;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.CardActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.UserPic;
import com.torrivio.eleccard.stores.CardStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.utils.ImageUtil;
import com.torrivio.eleccard.views.widget.BarCodeDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 电子社保卡
 */
public class ElectronicSocialCardActivity extends BaseActivity<CardActionsCreator, CardStore> {


    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.card_num)
    TextView mCardNum;
    @BindView(R.id.tv_banktel)
    TextView tv_banktel;
    @BindView(R.id.social_number)
    TextView mSocialNumber;
    @BindView(R.id.person_number)
    TextView mPersonNumber;
    @BindView(R.id.card_date)
    TextView mCardDate;
    @BindView(R.id.card_content)
    View mCardContent;
    @BindView(R.id.card_background)
    View mCardBackground;
    @BindView(R.id.card_container)
    View mCardContainer;
    @BindView(R.id.tv_carderror)
    TextView tv_carderror;
    @BindView(R.id.bar_code)
    ImageView mBarCode;
    @BindView(R.id.qr_code)
    ImageView mQrCode;
    @BindView(R.id.user_header)
    ImageView mUserHeader;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.ll_eCard)
    LinearLayout ll_eCard;
    @BindView(R.id.content_view)
    View mContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.click_hint)
    TextView clickHint;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    /**
     * True while the front face (mCardContent) is showing; it is loaded from and saved to the
     * "show_card_front" preference, so the chosen face survives a restart.
     */
    boolean isCardShowFront = true;
    AnimatorSet mLeft2Right1Set; //从左到右，第一步动画
    AnimatorSet mLeft2Right2Set; //从左到右，第二步动画
    AnimatorSet mRight2Left1Set; //从右到左
    AnimatorSet mRight2Left2Set;
    /**
     * Set to half the screen width in onCreate; onTouch compares each tap's x against it to pick
     * the flip direction.
     */
    int mCardCenterX; //卡片中心
    /**
     * Runs for Long.MAX_VALUE ms, so in practice it never finishes and acts as a repeating card
     * refresh until onPause cancels it.
     */
    CountDownTimer mCountDownTimer;

    /**
     * Same never-ending pattern, used to poll for pay info; it should only run while the store
     * reports code "0".
     */
    CountDownTimer mPayInfoTimer;

    BarCodeDialog mBarCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_elec_social_card);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bar.setTitle(R.string.electronic_card);
        bar.setRightText("管理", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Intent intent = new Intent(ElectronicSocialCardActivity.this, MySocialCardManagerActivity.class);
                startActivity(intent);
            }
        });

        mUserName.setText(MyApplication.getInstance().getLoginInfo().name);
        // 1000 * 60 * 3 = 180000 ms, so after each start the card is requested again every three
        // minutes.
        mCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000 * 60 * 3) {
            @Override
            public void onTick(long l) {
                mActions.getSocialCard();
            }

            @Override
            public void onFinish() {

            }
        };
        mPayInfoTimer = new CountDownTimer(Long.MAX_VALUE, 1500) {
            @Override
            public void onTick(long l) {
                mActions.queryPayInfo();
            }

            @Override
            public void onFinish() {

            }
        };
        // If no local picture path is set yet, the avatar is left empty here and onResume fetches
        // it.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().picUrl)) {
            Bitmap res = ImageUtil.getLoacalBitmap(MyApplication.getInstance().getLoginInfo().picUrl);
            Bitmap bitmap = BitmapUtils.createSquareBitmap(res);
            mUserHeader.setImageBitmap(bitmap);//设置图片
        }


        // The preference must be read before the faces are set up, because the visibility swap
        // below depends on it.
        isCardShowFront = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("show_card_front", true);
        setAnimators();
        // Both faces need their camera distance set before any flip, so the rotation looks right
        // from the first tap.
        setCameraDistance();
        if (!isCardShowFront) {
            mCardBackground.setVisibility(View.VISIBLE);
            mCardContent.setVisibility(View.INVISIBLE);
        }
        mCardCenterX = DisplayHelperUtils.getScreenWidth() / 2;
        String idCardNo = MyApplication.getInstance().getLoginInfo().idCardNo;
        // Builds the date from characters 6–9 (year), 10–11 (month) and 12–13 (day) of idCardNo.
        // An ID shorter than 14 characters throws StringIndexOutOfBoundsException here, and a null
        // ID throws NullPointerException.
        mCardDate.setText(idCardNo.substring(6, 10) + "年" + idCardNo.substring(10, 12) + "月" + idCardNo.substring(12, 14) + "日");
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities that sit above an existing MainActivity
        // in the task; finish() then closes this screen too, so Back always lands on MainActivity.
        Intent intent = new Intent(ElectronicSocialCardActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pay polling only makes sense for a usable card, so it starts here only when the store
        // already holds code "0". On a first resume with no card loaded yet, the "get_card"
        // handler starts it instead.
        if ("0".equals(mStore.getSocialNumberBean().code)) {
            mPayInfoTimer.start();
        }
        // Starting the timer calls onTick right away, so each resume asks for the card at once and
        // then every three minutes.
        mCountDownTimer.start();
        // The avatar is fetched only while no local path is known; after a successful save, picUrl
        // is set and later resumes skip this request.
        if (TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().picUrl)) {
            //获取用户头像
            ApiWrapper.getInstance().getUserPic().subscribe(new MyCallBack<UserPic>() {
                @Override
                public void onSuccess(String code, String msg, UserPic payInfo) {
                    // A picture is stored only when the response is present, its code is "1" and
                    // it carries non-empty pic data; otherwise the header keeps its current image.
                    if (payInfo == null || !"1".equals(payInfo.code) || TextUtils.isEmpty(payInfo.pic))
                        return;
                    String path = Constants.PICPATH + "userpic.jpg";

                    File file = new File(path);
                    // Any old file is deleted first, so the new picture fully replaces it.
                    if (file.exists())
                        file.delete();
                    try {
                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // The pic field is Base64 text; it is decoded to raw image bytes
                            // before being written.
                            byte[] buff = Base64.decode(payInfo.pic, Base64.DEFAULT);
                            fos.write(buff);
                            fos.flush();
                        } finally {
                            // The finally block closes the stream even when decoding or writing
                            // fails; the exception then reaches the outer catch, which only logs
                            // it and leaves the header unchanged.
                            fos.close();
                        }
                        //动态赋值
                        MyApplication.getInstance().getLoginInfo().picUrl = path;
                        Bitmap res = ImageUtil.getLoacalBitmap(MyApplication.getInstance().getLoginInfo().picUrl);
                        Bitmap bitmap = BitmapUtils.createSquareBitmap(res);
                        mUserHeader.setImageBitmap(bitmap);//设置图片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //计时器取消
        mPayInfoTimer.cancel();
        mCountDownTimer.cancel();
    }

    @Override
    protected CardStore createStore(Dispatcher dispatcher) {
        return new CardStore(dispatcher);
    }

    @Override
    protected CardActionsCreator createAction(Dispatcher dispatcher) {
        return new CardActionsCreator(dispatcher);
    }

    @OnTouch(R.id.card_container)
    public boolean onTouch(View v, MotionEvent e) {
        // Acts only on finger-up, and only when none of the four flip animators has started, so a
        // second tap during a flip is ignored instead of starting an overlapping animation.
        if (e.getAction() == MotionEvent.ACTION_UP && !(mLeft2Right1Set.isStarted() || mLeft2Right2Set.isStarted()
                || mRight2Left1Set.isStarted() || mRight2Left2Set.isStarted())) {
            float x = e.getX();
            float y = e.getY();
            System.out.println(e.getAction() + "-->x:" + x + "        y:" + y);
            System.out.println("-->mCardCenterX:" + mCardCenterX);
            // e.getX() is relative to the card container, while mCardCenterX is half the screen
            // width. For example, on a 1080-pixel-wide screen the split is at 540, so a tap at x =
            // 300 calls flipCard(false) and a tap at x = 700 calls flipCard(true).
            if (x <= mCardCenterX) {
                System.out.println("left side");
                flipCard(false);
            } else {
                System.out.println("right side");
                flipCard(true);
            }
        }
        // Returning true consumes every touch event on the container, including down and move.
        return true;
    }

    @OnClick({R.id.bar_code, R.id.click_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_code:
            case R.id.click_hint:
                // The dialog opens only when the store holds a non-empty card number. It is
                // created once and reused; the barcode is set after show() on each click.
                if (!TextUtils.isEmpty(mStore.getSocialNumberBean().esocialNumber)) {
                    if (mBarCodeDialog == null) {
                        mBarCodeDialog = new BarCodeDialog(this);
                    }
                    mBarCodeDialog.show();
                    mBarCodeDialog.setBarCode(mStore.getSocialNumberBean().esocialNumber);
                }

                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "unique_fail":
                showToast((String) event.getEventData());
                break;
            case "get_card":

                // An empty card number is treated as a failed load: the toast is shown and the
                // screen closes (see the else branch below).
                if (!TextUtils.isEmpty(mStore.getSocialNumberBean().esocialNumber)) {
                    String bankNo = ("" + mStore.getSocialNumberBean().bankNo).trim();
                    // Each known bankNo value picks a bank logo and a service-phone line. An
                    // unknown value leaves both as they were from the layout or an earlier update.
                    switch (bankNo) {
                        case "95559":
                            iv_bank.setBackgroundResource(R.drawable.jiaotonglogo);
                            tv_banktel.setText("服务电话 (人力资源社会保障：12333  交通银行：95559)");
                            break;
                        case "95566":
                            iv_bank.setBackgroundResource(R.drawable.zhongguologo);
                            tv_banktel.setText("服务电话 (人力资源社会保障：12333  中国银行：95566)");
                            break;
                        case "95533":
                            iv_bank.setBackgroundResource(R.drawable.jianshelogo);
                            tv_banktel.setText("服务电话 (人力资源社会保障：12333  建设银行：95533)");
                            break;
                        case "95599":
                            iv_bank.setBackgroundResource(R.drawable.nibgyelogo);
                            tv_banktel.setText("服务电话 (人力资源社会保障：12333  农业银行：95599)");
                            break;
                        case "96008":
                            iv_bank.setBackgroundResource(R.drawable.nonghanglogo);
                            tv_banktel.setText("服务电话 (人力资源社会保障：12333  农村商业银行：96008)");
                            break;
                    }
                    mSocialNumber.setText(mStore.getSocialNumberBean().idCardNo);
                    mPersonNumber.setText(mStore.getSocialNumberBean().socialCardNo);
                    mCardNum.setText(mStore.getSocialNumberBean().getFormatBankCard());

                    // Codes "-1", "-2" and "-3" each pick their own error image; any other non-"0"
                    // code keeps whatever ivImg already shows.
                    if ("-1".equals(mStore.getSocialNumberBean().code))
                        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative4));

                    if ("-2".equals(mStore.getSocialNumberBean().code))
                        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative1));


                    if ("-3".equals(mStore.getSocialNumberBean().code))
                        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.card_eg_negative3));


                    // On any code other than "0", the card controls are hidden, the error views
                    // are shown, the phone line is reduced to the general number and pay polling
                    // is stopped.
                    if (!"0".equals(mStore.getSocialNumberBean().code)) {  //==0的话才能刷电子社保卡否则显示错误的界面
                        clickHint.setVisibility(View.GONE);
                        tvUpdate.setVisibility(View.GONE);
                        tv_carderror.setVisibility(View.VISIBLE);
                        ivImg.setVisibility(View.VISIBLE);
                        ll_eCard.setVisibility(View.INVISIBLE);
                        iv_bank.setVisibility(View.INVISIBLE);
                        tv_banktel.setText("服务电话 (人力资源社会保障：12333)");
                        mPayInfoTimer.cancel();

                    } else {
                        tv_carderror.setVisibility(View.GONE);
                        ivImg.setVisibility(View.GONE);
                        iv_bank.setVisibility(View.VISIBLE);
                        clickHint.setVisibility(View.VISIBLE);
                        tvUpdate.setVisibility(View.VISIBLE);
                        ll_eCard.setVisibility(View.VISIBLE);
                        // The timer is cancelled before it is restarted, so repeated "get_card"
                        // events reset the 1.5-second polling instead of adding to it.
                        mPayInfoTimer.cancel();
                        mPayInfoTimer.start();
                        // The barcode spans the screen width minus the px80_size margin on both
                        // sides. For example, with a 1080-pixel screen and an 80-pixel margin:
                        // 1080 − 160 = 920 pixels wide by 208 pixels high.
                        int width = DisplayHelperUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px80_size) * 2;
                        mBarCode.setImageBitmap(ZXingUtils.createBarcode(this, mStore.getSocialNumberBean().esocialNumber, width, 208, false));
                        Bitmap bitmap = null;
                        try {
                            bitmap = ZXingUtils.cretaeBitmapSimaple(mStore.getSocialNumberBean().esocialNumber);
                            if (bitmap != null) {
                                mQrCode.setImageBitmap(bitmap);
                            }
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        // A refreshed card number must also reach the open dialog, or it would
                        // keep showing the old barcode.
                        if (mBarCodeDialog != null && mBarCodeDialog.isShowing()) //刷新条形码，因为有可能更新
                        {
                            mBarCodeDialog.setBarCode(mStore.getSocialNumberBean().esocialNumber);
                        }
                    }
                } else {
                    showToast("未获取到电子社保卡信息！");
                    finish();
                }

                break;
            case "get_pay_info": {
                // No intent is launched until the store actually holds pay info.
                if (mStore.getPayInfo() == null) return;
                Intent intent = new Intent(this, PayConfirmActivity.class);
                intent.putExtra("pay_info", mStore.getPayInfo());
                startActivity(intent);
            }
            break;
        }
    }

    private void setAnimators() {
        // The four animator resources form two pairs (left-to-right and right-to-left). Each pair
        // has a first half that turns the visible face away and a second half that brings the
        // other face in.
        mLeft2Right1Set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.set_left_2_right_first_half);
        mLeft2Right2Set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.set_left_2_right_second_half);
        mRight2Left1Set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.set_right_2_left_first_half);
        mRight2Left2Set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.set_right_2_left_second_half);

        AnimatorListenerAdapter start = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The container is made unclickable when a first half starts and clickable again
                // when the matching second half ends; only those two ends carry listeners.
                mCardContainer.setClickable(false);
            }
        };

        AnimatorListenerAdapter end = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCardContainer.setClickable(true);
            }
        };
        mLeft2Right1Set.addListener(start);
        mLeft2Right2Set.addListener(end);
        mRight2Left1Set.addListener(start);
        mRight2Left2Set.addListener(end);
    }

    private void setCameraDistance() {
        int distance = 16000;
        // The distance is scaled by screen density, so the perspective during the flip looks the
        // same on every display. For example, at density 2.0 the value is 32000.
        float scale = getResources().getDisplayMetrics().density * distance;
        mCardContent.setCameraDistance(scale);
        mCardBackground.setCameraDistance(scale);
    }


    public void flipCard(boolean leftToRight) {
        final AnimatorSet setRight = leftToRight ? mLeft2Right1Set : mRight2Left1Set;
        final AnimatorSet setLeft = leftToRight ? mLeft2Right2Set : mRight2Left2Set;
        // Both faces are made visible before animating, because one of them may have been set
        // INVISIBLE in onCreate.
        mCardBackground.setVisibility(View.VISIBLE);
        mCardContent.setVisibility(View.VISIBLE);
        // The first-half set always targets the face now showing and the second-half set the
        // hidden face; both are started together, and their timing comes from the animator
        // resources.
        if (isCardShowFront) { //内容
            setRight.setTarget(mCardContent);
            setLeft.setTarget(mCardBackground);
            setRight.start();
            setLeft.start();
            // The flag and the preference are updated as soon as the flip starts, so a restart in
            // the middle of a flip opens on the face the flip leads to.
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("show_card_front", false);
            isCardShowFront = false;
        } else {
            setRight.setTarget(mCardBackground);
            setLeft.setTarget(mCardContent);
            setRight.start();
            setLeft.start();
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("show_card_front", true);
            isCardShowFront = true;
        }
    }

}
