/*
 * Confirms an inpatient prepayment: it shows the amount passed in the "amt" extra, and the confirm
 * button asks PayActionsCreator to create a prepay order for the checked radio channel, using the
 * logged-in patient and the current hospital. Store events then drive the flow: "trade_no" saves
 * the order number, "select_pay_channel" hands the store's unified order to the WeChat SDK or to
 * Alipay, and "query_pay" opens InpatientResultActivity with that number. For WeChat the result
 * screen opens in onRestart instead, once trade_no has arrived. Loading and error dialogs follow
 * the request_start, request_end, common_fail and pay_failed events.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.PayStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class InpatientPayConfirmActivity extends BaseActivity<PayActionsCreator,PayStore>{


    Button confirm;

    TextView amt;

    RadioGroup rg;

    /**
     * Order number taken from the store on the "trade_no" event and carried to the result screen.
     * onRestart clears it after the WeChat path uses it, so a later restart does not open the
     * result screen again.
     */
    private String trade_no;

    IWXAPI mWechatApi;

    /**
     * Amount text exactly as typed on the previous screen. It is not parsed or checked here, so an
     * empty string is passed on as is.
     */
    private String amttext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_pay_confirm);
        ButterKnife.bind(this);

        amttext = getIntent().getStringExtra("amt");

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("订单提交");

        amt.setText(amttext);

        // WeChat API handle created with a null app id. It is only used when the store selects the
        // WeChat channel.
        mWechatApi = WXAPIFactory.createWXAPI(this, null);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to
                // default and sends no order.
                int current = rg.getCheckedRadioButtonId();
                switch (current){
                    case R.id.alipay:
                        //alipay
                        mActions.createPrepaySDKOrder("alipay",amttext, MyApplication.getInstance().getLoginInfo().patientId, "prepaySrc", "", MyApplication.getInstance().getLoginInfo().name, MyApplication.getInstance().getLoginInfo().idCardNo, "", MyApplication.getInstance().getCurrentHospital().hospital_id);
                        break;
                    case R.id.weichat:
                        // Same arguments as the alipay branch except the channel string. The SDK
                        // that actually starts is chosen later from the channel the store reports.
                        mActions.createPrepaySDKOrder("weichat",amttext, MyApplication.getInstance().getLoginInfo().patientId, "prepaySrc", "", MyApplication.getInstance().getLoginInfo().name, MyApplication.getInstance().getLoginInfo().idCardNo, "", MyApplication.getInstance().getCurrentHospital().hospital_id);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":// 通用失败提示
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "pay_failed":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "trade_no"://订单号
                trade_no = mStore.getTrade_no();
                break;
            case "select_pay_channel":
                // Any channel other than exactly "wechatApp", including null, takes the Alipay
                // branch.
                if ("wechatApp".equals(mStore.getSelectedPayChannel())) {//微信SDK支付
                    mActions.startWeiXinPay(this, mWechatApi, mStore.getUnifiedOrderInfo());
                } else {//支付宝支付
                    mActions.startZhiFuBaoPay(this, mStore.getUnifiedOrderInfo().body);
                }
                break;
            case "query_pay":
                Intent intent = new Intent(InpatientPayConfirmActivity.this, InpatientResultActivity.class);
                intent.putExtra("trade_no",trade_no);
                intent.putExtra("payType","aliPay");
                startActivity(intent);
                break;


        }
    }

    /**
     * On return from the WeChat app it opens the result screen once with the trade_no held. Alipay
     * opens it through "query_pay".
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Both checks are needed: onRestart also runs when the user returns from any other screen,
        // and a null trade_no means no order number arrived or it was already used.
        if ("wechatApp".equals(mStore.getSelectedPayChannel()) && trade_no != null) {
            Intent intent = new Intent(InpatientPayConfirmActivity.this, InpatientResultActivity.class);
            intent.putExtra("trade_no",trade_no);
            intent.putExtra("payType","aliPay");
            startActivity(intent);
            trade_no = null;
        }
    }
}
