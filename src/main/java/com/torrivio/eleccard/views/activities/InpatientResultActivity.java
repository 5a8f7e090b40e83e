/*
 * Shows the outcome of an inpatient payment. onCreate hides the fail panel, the success panel, the
 * detail panel and the back button, then asks InpatientActionsCreator to query the order status
 * for the trade_no extra at the current hospital. The store answers through onStoreChange:
 * "pay_succeed" shows the success panels via go2NextPage, and "pay_failed" shows the fail panel
 * with the event's message; either way the back button appears. The back button opens MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, which drops the screens above it when it is already in the task.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.InpatientActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.stores.InpatientStore;
import com.torrivio.eleccard.stores.Store;

public class InpatientResultActivity extends BaseActivity<InpatientActionsCreator, InpatientStore>{

    ImageView backImg;

    TextView backText;

    LinearLayout llBack;

    TextView toolbarTitle;

    ImageView toolbarHeadimg;

    TextView headName;

    TextView toolbarRightTx;

    ImageView toolbarRightImage;

    Toolbar toolbar;

    TextView payErrorTextOne;

    TextView payErrorText;

    LinearLayout payFail;

    TextView payRightText;

    TextView payRightTextOne;

    TextView payAmount;

    LinearLayout paySuccess;

    TextView payHis;

    TextView payTime;

    TextView payType;

    TextView payNum;

    LinearLayout payItemContainer;

    Button backBtn;

    LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_result);
        ButterKnife.bind(this);

        // This is null if the extra is absent and is passed straight to the query. The payType
        // extra that callers also send is not read here.
        String trade_no = getIntent().getStringExtra("trade_no");

        // Everything starts hidden so that neither outcome shows before the query answers. Until
        // then the screen has only the loading indicator from request_start.
        payFail.setVisibility(View.GONE);
        paySuccess.setVisibility(View.GONE);
        payItemContainer.setVisibility(View.GONE);
        payItemContainer.setVisibility(View.GONE);
        backBtn.setVisibility(View.GONE);

        mActions.queryOrderStatus(MyApplication.getInstance().getCurrentHospital().hospital_id, trade_no);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InpatientResultActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    @Override
    protected InpatientStore createStore(Dispatcher dispatcher) {
        return new InpatientStore(dispatcher);
    }

    @Override
    protected InpatientActionsCreator createAction(Dispatcher dispatcher) {
        return new InpatientActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            // There is no request_end case here, so each final branch hides loading itself;
            // success does it inside go2NextPage.
            case "pay_succeed":
                go2NextPage();
                break;
            case "request_start":
                showLoading("");
                break;
            case "common_fail":// 通用失败提示
                hideLoading();
                showDialog((String) event.getEventData());
                break;

            case "pay_failed":
                hideLoading();
                //显示支付失败界面
                payFail.setVisibility(View.VISIBLE);
                paySuccess.setVisibility(View.GONE);
                payItemContainer.setVisibility(View.GONE);
                payItemContainer.setVisibility(View.GONE);


                // The cast assumes the store sends a String as the data of this event.
                String message = (String) event.getEventData();
                payErrorText.setText(message);
                backBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only changes visibility. The detail TextViews such as payAmount and payTime are not filled
     * here, so they show whatever text the layout holds.
     */
    public void go2NextPage() {
        hideLoading();

        PayResultBean resultBean = new PayResultBean();
        resultBean.code = "0";
        resultBean.codeMessage = "支付成功";

        payFail.setVisibility(View.GONE);
        paySuccess.setVisibility(View.VISIBLE);
        payItemContainer.setVisibility(View.VISIBLE);
        payItemContainer.setVisibility(View.VISIBLE);

        backBtn.setVisibility(View.VISIBLE);
    }
}
