/*
 * Shows a medical-insurance payment summary passed in as a PayInfoBean and drives its settlement
 * through a store/action pair plus an external password SDK. onCreate fills the fee list, which
 * also pulls out the self-pay amount and the YB1/YB2 amounts. The confirm click then picks a path
 * from microPayMode, tradeEndFlag, the self-pay amount and the checked radio button. Actions post
 * results back as store events handled in onStoreChange, so the flow moves one event at a time:
 * token, SDK password check in onESSCResult, password result, then for WeChat or Alipay a prepay
 * order, a channel choice and the app payment. The fields trade_no, hospital_id, payWay, isCancel
 * and isPayBySocialPwdSuc carry state between these callbacks and onResume.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayInfoItem;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.PayStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * Registers itself as the ESSC SDK callback, so password-check results started from startSdk come
 * back through onESSCResult on this instance.
 */
public class PayConfirmActivity extends BaseActivity<PayActionsCreator, PayStore> implements ESSCCallBack{

    TextView mAccountPay;
    @BindView(R.id.confirm)
    LinearLayout llPay;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toppay_title)
    TextView mTopName;
    @BindView(R.id.tv_total_pay)
    TextView mPayAmount;
    @BindView(R.id.pic_patient_picture)
    TextView mFeeAmount;
    @BindView(R.id.hosname)
    TextView mMedicalInstitution;
    @BindView(R.id.select_widthdraw)
    TextView mMedicalInsuranceAmount;
    @BindView(R.id.tv_remaining)
    TextView mSelfPayAmount;
    @BindView(R.id.pay_item_container)
    LinearLayout mPayItemContainer;
    PayInfoBean mPayInfo;
    PayPasswordDialog mPasswordDialog;
    @BindView(R.id.rg)
    RadioGroup rg ;
    @BindView(R.id.xianxia)
    RadioButton xianxia;
    @BindView(R.id.weichat)
    RadioButton weichat;
    @BindView(R.id.alipay)
    RadioButton alipay;
    /**
     * Set from the store's order info when the prepay_order event arrives and null until then;
     * onResume and the query_pay event send it with hospital_id to the status query.
     */
    String trade_no ; //第三方支付单号
    String hospital_id ; //预支付订单返回的医院编号

    /**
     * Created once in onCreate without an app id and later handed to startWeiXinPay.
     */
    IWXAPI mWechatApi;
    private String yb1; //费用明细中 YB1 项的金额
    private String yb2; //费用明细中 YB2 项的金额
    /**
     * Written only in onClick and only when payCash is above zero, so with no self-pay it keeps -1
     * or the value from an earlier click; onESSCResult reads it to choose the last argument of
     * payBySocialPwd.
     */
    private int payWay = -1; //支付方式（1：微信支付，2：支付宝支付，3：现金支出）
    /**
     * Taken from the payDetail item whose feeTypeCode is ZF in showPayContent; onCreate, onClick
     * and onESSCResult parse it as a double, so showPayContent has to run before any of them.
     */
    private String payCash; //后台接口返回的自费金额
    private String yjj;
    /**
     * Set when the user confirms cancelling in MyDilog1; later password results then only finish
     * the activity instead of paying on or opening the result page.
     */
    private Boolean isCancel = false;
    /**
     * Set by toPay once the password check returned code 0; onResume uses it to dismiss a password
     * dialog still left after coming back to the screen.
     */
    private Boolean isPayBySocialPwdSuc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        ButterKnife.bind(this);
        // The caller must put a Serializable PayInfoBean under pay_info; it is read once here and
        // passed on to every PayResultActivity launch.
        mPayInfo = (PayInfoBean) getIntent().getSerializableExtra("pay_info");
        String payChannel = mPayInfo.payChannel;

        // WeChat and Alipay buttons are only made visible here, and only when the account status
        // is Y; payChannel is comma-separated, e.g. "wechat,alipay" shows both while "alipay"
        // alone leaves WeChat as it was. The cash button is never touched.
        if ("Y".equals(mPayInfo.accountStatus)) {
            if (payChannel != null) {
                String[] s = payChannel.split(",");
                for (int i = 0; i < s.length; i++) {
                    if ("wechat".equals(s[i])) {
                        weichat.setVisibility(View.VISIBLE);
                    }

                    if ("alipay".equals(s[i])) {
                        alipay.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.password_confirm);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDilog1();
            }
        });

        // Must run before the parse below, because it is what sets payCash from the ZF detail
        // item.
        showPayContent();
        mWechatApi = WXAPIFactory.createWXAPI(this, null);

        // With no positive self-pay amount the confirm view is hidden and no payment method is
        // preselected; otherwise the first visible method is checked.
        if (Double.parseDouble(payCash) <= 0) {
            llPay.setVisibility(View.GONE);
        }else{
            getChecked();
        }
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    //先找出一种允许的支付方式
    private void getChecked() {
        // Preference order is WeChat, then Alipay, then cash; cash needs no visibility check.
        if (weichat.getVisibility() == View.VISIBLE) {
            weichat.setChecked(true);
            return;
        }
        if (alipay.getVisibility() == View.VISIBLE) {
            alipay.setChecked(true);
            return;
        }
        xianxia.setChecked(true);

    }

    // 判断微信客户端是否支持微信支付
    private boolean isWxAppInstalledAndSupported() {

        // Builds a separate API object instead of reusing mWechatApi and registers the app id
        // before asking; the result needs both an installed client and pay API support.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.WX_APP_ID);

        boolean isWxAppInstalled = msgApi.isWXAppInstalled();
        boolean isPaySupported = msgApi.isWXAppSupportAPI();

        return isWxAppInstalled&&isPaySupported;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any SDK session still open when the screen comes back is closed first.
        EsscSDK.getInstance().closeSDK();
        String selectedPayChannel = mStore.getSelectedPayChannel();

        // Coming back with wechatApp as the selected channel triggers a status query with the
        // trade number and hospital id saved at prepay time; an Alipay selection triggers none
        // here.
        if (!TextUtils.isEmpty(selectedPayChannel)) {
            if ("wechatApp".equals(selectedPayChannel)){
                mActions.queryOrderStatus(hospital_id,trade_no);
            }
        }

        if (isPayBySocialPwdSuc){
            if (mPasswordDialog != null) {
                mPasswordDialog.dismiss();
            }
        }
        // When the trade has already ended the screen is skipped: the result page opens with code
        // 0 and str Y, and this activity finishes, on every resume including the first.
        if ("Y".equals(mPayInfo.tradeEndFlag)){
            Intent intent = new Intent(PayConfirmActivity.this,PayResultActivity.class);
            intent.putExtra("pay_info",mPayInfo);
            PayResultBean payResult = new PayResultBean();
            payResult.code = "0";
            payResult.codeMessage = "医保部分密码确认成功\n个人现金支付部分请在定点机构自行处理";
            payResult.str = "Y";
            intent.putExtra("pay_result",payResult);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.confirm)
    public void onClick(View v) {
        // Works as a dispatch table over microPayMode, tradeEndFlag, the self-pay amount and
        // payWay; the branches exclude each other. Nothing is sent when tradeEndFlag is not N,
        // when microPayMode is neither Y nor N, or in Y mode with no self-pay.
        if (v.getId() == R.id.confirm) {
            //微信 ， 支付宝 ， 现金 --- 选择支付方式
            int checkedId;
            // A radio choice is only required when there is something to pay; e.g. payCash 12.50
            // with WeChat checked gives payWay 1, while payCash 0 skips the check and leaves
            // payWay unchanged.
            if (Double.parseDouble(payCash) > 0) {
                checkedId = rg.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.xianxia:
                        payWay = 3;
                        break;
                    case R.id.weichat:
                        payWay = 1;
                        break;
                    case R.id.alipay:
                        payWay = 2;
                        break;
                    default:
                        showToast("请选择一个支付方式！");
                        return;
                }
            }

            //microPayMode 为 Y，现金支付
            if ("Y".equals(mPayInfo.microPayMode)&&"N".equals(mPayInfo.tradeEndFlag)&&Double.parseDouble(payCash) > 0 && payWay == 3) {
                // In Y mode a cash choice calls payBySocialPwd directly with an empty sequence and
                // third argument 1, without the token and SDK step used in N mode.
                mActions.payBySocialPwd(mPayInfo, "", "1", "0");
            }

            //microPayMode 为 Y，微信 / 支付宝
            if ("Y".equals(mPayInfo.microPayMode)&&"N".equals(mPayInfo.tradeEndFlag)&&Double.parseDouble(payCash) > 0 && (payWay == 1||payWay==2)) {
                // The WeChat check runs before any request, so a missing or unsupported client
                // ends the click with a toast and nothing sent.
                if (payWay == 1 && !isWxAppInstalledAndSupported()) {
                    showToast("您的手机未安装微信");
                    return;
                }
                // In Y mode the prepay order is created right away. The remark packs e-social
                // code, YB1, YB2 and hospital id, e.g. eSocialCode:A,YB1:10,YB2:0,hospitalId:H,
                // and an unset YB value appears as null. Name, patientId and idcard come from
                // shared preferences and default to empty.
                mActions.createPrepayOrder(payCash, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("patientId", ""), "medicalSelfSrc", mPayInfo.bizId, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name", ""), SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard", ""), "eSocialCode:" + mPayInfo.eSocialCode + ",YB1:" + yb1 + ",YB2:" + yb2 + ",hospitalId:" + mPayInfo.hospitalId,mPayInfo.torrivioHospitalId);
            }

            //microPayMode 为 N，无自费金额
            if ("N".equals(mPayInfo.microPayMode)&&"N".equals(mPayInfo.tradeEndFlag)&&Double.parseDouble(payCash) <= 0) {
                // Every N-mode branch starts with authToken; its event opens the SDK password
                // page, and onESSCResult continues from there.
                mActions.authToken();
            }

            //microPayMode 为 N，现金支付
            if ("N".equals(mPayInfo.microPayMode)&&"N".equals(mPayInfo.tradeEndFlag)&&Double.parseDouble(payCash) > 0 && payWay == 3) {
               mActions.authToken();
            }

            //microPayMode 为 N，微信 / 支付宝
            if ("N".equals(mPayInfo.microPayMode) && "N".equals(mPayInfo.tradeEndFlag)&& Double.parseDouble(payCash) > 0 && (payWay == 1||payWay==2)) {
                if (payWay == 1 && !isWxAppInstalledAndSupported()) {
                    showToast("您的手机未安装微信");
                    return;
                }
                mActions.authToken();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A showing password dialog is closed whenever the screen leaves the foreground.
        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
            mPasswordDialog.dismiss();
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Event types are matched as plain strings; a type not listed falls through and is
        // ignored.
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            // Leaves the loading indicator showing; it is hidden by the fail, token and
            // password-result cases or in onDestroy.
            case "request_end":

                break;
            case "common_fail":
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                break;
            case "pay_succeed":
                //跳到下一页
                go2NextPage();
                break;
            case "pay_failed":
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                EsscSDK.getInstance().closeSDK();
                break;
            case "prepay_order"://预支付完成
                // The trade number and hospital id are kept for later status queries; the checked
                // radio then picks the channel, and with cash checked no channel is selected.
                trade_no = mStore.getOrderInfo().trade_no;
                hospital_id = mStore.getOrderInfo().hospital_id;
                int checkedRadioButtonId = rg.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.weichat:
                        mActions.selectPayChannel(mStore.getOrderInfo().id, mStore.getOrderInfo().trade_no, mStore.getOrderInfo().order_amount, "wechatApp",mPayInfo.torrivioHospitalId);
                        break;
                    case R.id.alipay:
                        mActions.selectPayChannel(mStore.getOrderInfo().id, mStore.getOrderInfo().trade_no, mStore.getOrderInfo().order_amount, "alipayApp",mPayInfo.torrivioHospitalId);
                        break;
                }
                break;
            case "select_pay_channel":

                // Any channel other than wechatApp is treated as Alipay, which is started with the
                // unified order body.
                if ("wechatApp".equals(mStore.getSelectedPayChannel())) {
                    mActions.startWeiXinPay(this, mWechatApi, mStore.getUnifiedOrderInfo());
                } else {
                    mActions.startZhiFuBaoPay(this, mStore.getUnifiedOrderInfo().body);
                }
                break;

            case "query_pay":
                mActions.queryOrderStatus(hospital_id,trade_no);
                break;
            case "rest/js/authToken":
                hideLoading();
                SignTokenBean data = (SignTokenBean) changeEvent.getEventData();
                // The SDK page URL is the password-validation address with the token as its query
                // string, e.g. token abc gives address?abc; the result returns through
                // onESSCResult.
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getPwdValidate() + "?" + data.token, this);
                break;
            case "password_result":
                hideLoading();
                // Code 1 is a wrong password and gets a default message if none came back; 0 goes
                // on to toPay; -1 opens the result page with the store's result unless the user
                // had cancelled; any other code shows its message. For 1 and other codes a showing
                // password dialog is cleared for new entry.
                switch (mStore.getPayResult().code) {
                    case "1":
                        if (TextUtils.isEmpty(mStore.getPayResult().codeMessage)) {
                            mStore.getPayResult().codeMessage = "密码错误，请重新输入！";
                        }
                        showPasswordWrongDialog(mStore.getPayResult().codeMessage);
                        if (mPasswordDialog!=null&&mPasswordDialog.isShowing()){
                            mPasswordDialog.clearPassword();
                        }
                        break;
                    case "0":
                        toPay();
                        break;
                    case "-1":
                        if (isCancel){
                            finish();
                            return;
                        }
                        Intent intent = new Intent(PayConfirmActivity.this,PayResultActivity.class);
                        intent.putExtra("pay_info",mPayInfo);
                        intent.putExtra("pay_result",mStore.getPayResult());
                        startActivity(intent);
                        finish();
                        break;

                    default:
                        showPasswordWrongDialog(mStore.getPayResult().codeMessage);
                        if (mPasswordDialog!=null&&mPasswordDialog.isShowing()){
                            mPasswordDialog.clearPassword();
                        }
                        break;
                }
                break;

        }
    }

    private void toPay(){
        // Set before the cancel check, so onResume dismisses the password dialog even when the
        // flow stops here.
        isPayBySocialPwdSuc=true;
        if (isCancel)
        {
            finish();
            return;
        }
        //自费金额为0
        if (payCash.equals("0")) {
            Intent intent = new Intent(PayConfirmActivity.this,PayResultActivity.class);
            intent.putExtra("pay_info",mPayInfo);
            PayResultBean payResult = new PayResultBean();
            payResult.code = "0";
            payResult.codeMessage = "支付成功";
            intent.putExtra("pay_result",payResult);
            startActivity(intent);
            finish();
            EsscSDK.getInstance().closeSDK();
            return;
        }

        // WeChat and Alipay both create the same prepay order; the channel is chosen from the
        // radio group only when prepay_order arrives.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.weichat:

                mActions.createPrepayOrder(payCash, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("patientId", ""), "medicalSelfSrc", mPayInfo.bizId, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name", ""), SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard", ""), "eSocialCode:" + mPayInfo.eSocialCode + ",YB1:" + yb1 + ",YB2:" + yb2 + ",hospitalId:" + mPayInfo.hospitalId,mPayInfo.torrivioHospitalId);

                break;
            case R.id.alipay:
                mActions.createPrepayOrder(payCash, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("patientId", ""), "medicalSelfSrc", mPayInfo.bizId, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name", ""), SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard", ""), "eSocialCode:" + mPayInfo.eSocialCode + ",YB1:" + yb1 + ",YB2:" + yb2 + ",hospitalId:" + mPayInfo.hospitalId,mPayInfo.torrivioHospitalId);
                break;
            case R.id.xianxia:
                // With YB2 exactly "0" a dialog tells the user to settle cash at the institution;
                // any other value, including null, opens the result page with code 0.
                if ("0".equals(yb2)) {
                    showDialogListener("个人现金支付部分请在定点机构自行处理");
                } else {
                    Intent intent = new Intent(PayConfirmActivity.this,PayResultActivity.class);
                    intent.putExtra("pay_info",mPayInfo);
                    PayResultBean payResult = new PayResultBean();
                    payResult.code = "0";
                    payResult.codeMessage = "医保部分密码确认成功\n个人现金支付部分请在定点机构自行处理";
                    intent.putExtra("pay_result",payResult);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                showToast("请选择一个支付方式！");
                break;
        }
    }

    private void showPayContent() {
        // Clears earlier rows so a repeated call does not duplicate them; the institution row goes
        // first, without money formatting.
        mPayItemContainer.removeAllViews();
        mTopName.setText(mPayInfo.topContent);
        mPayAmount.setText(getString(R.string.money_amt, mPayInfo.topPay));
        mFeeAmount.setText("¥" + mPayInfo.totalPay);
        mMedicalInsuranceAmount.setText("¥" + mPayInfo.socialPay);
        mAccountPay.setText("¥" + mPayInfo.accountPay);
        mSelfPayAmount.setText("¥" + mPayInfo.selfPay);
        addItemView(getString(R.string.medical_institution),mPayInfo.hospitalName,ContextCompat.getColor(this,R.color.tx_color_333333),false,false);

        if (mPayInfo.payDetail != null && mPayInfo.payDetail.size() > 0) {
            int size = mPayInfo.payDetail.size();
            for (int i = 0; i < size; i++) {
                PayInfoItem payInfoItem = mPayInfo.payDetail.get(i);
                int color = ContextCompat.getColor(this, R.color.tx_color_333333);
                // A colour that fails to parse keeps the default text colour.
                try {
                    color = Color.parseColor(payInfoItem.colour);
                } catch (Exception e) {
                }
                if (payInfoItem.feeTypeCode != null) {
                    if (payInfoItem.feeTypeCode.equals("ZF")) {
                        // Only ZF items set payCash, so with several the last one wins; a
                        // non-numeric value shows a toast and finishes the activity, but the loop
                        // still runs to the end.
                        payCash = payInfoItem.pay;
                        try {
                            Double.parseDouble(payCash);
                        } catch (Exception e) {
                            showToast("自费金额返回错误，请查看");
                            finish();
                        }
                    }
                    if (payInfoItem.feeTypeCode.equals("YB1")) {
                        yb1 = payInfoItem.pay;
                    }
                    if (payInfoItem.feeTypeCode.equals("YB2")) {
                        yb2 = payInfoItem.pay;
                    }
                }
                // Only the last detail row drops its divider; e.g. with three items only index 2
                // has isLast true.
                addItemView(payInfoItem.feeType, payInfoItem.pay, color, i == size - 1,true);
            }
        }

    }


    /**
     * Money rows go through the money_amt string resource while plain rows show the text as given;
     * name and value share one colour.
     */
    private void addItemView(String name, String money, int color, boolean isLast,boolean isMoney) {
        System.out.println("color:"+color);
        View itemView = View.inflate(this, R.layout.item_pay_confirm, null);
        TextView pay_item_name = (TextView) itemView.findViewById(R.id.pay_item_name);
        TextView pay_item_content = (TextView) itemView.findViewById(R.id.pay_item_content);
        View divider = itemView.findViewById(R.id.divider);
        pay_item_name.setText(name);
        pay_item_content.setText(isMoney?getString(R.string.money_amt, money):money);
        pay_item_name.setTextColor(color);
        pay_item_content.setTextColor(color);
        if (isLast) {
            divider.setVisibility(View.GONE);
        }
        mPayItemContainer.addView(itemView);
    }

    private void showPasswordWrongDialog(String info) {
        new CommonDialog.Builder(this)
                .setTitle(info)
                .setPositiveButton("确定",null)
                .create()
                .show();
    }

    public void go2NextPage() {
        showToast("支付成功");
        Intent intent = new Intent(PayConfirmActivity.this,PayResultActivity.class);
        intent.putExtra("pay_info",mPayInfo);
        PayResultBean payResult = new PayResultBean();
        payResult.code = "0";
        payResult.codeMessage = "支付成功";
        intent.putExtra("pay_result",payResult);
        startActivity(intent);
        finish();
    }

    private void MyDilog1() {
        // Not cancelable, so the user must pick one of the two buttons; it opens from the back
        // area in the layout and from dispatchKeyEvent.
        final AlertDialog errorDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_lock_social_card, null);
        TextView button_ok = (TextView) dialogView.findViewById(R.id.txt_regist);
        TextView button_cancle = (TextView) dialogView.findViewById(R.id.txt_cancel);
        TextView content = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView title = (TextView) dialogView.findViewById(R.id.tv_content);
        title.setVisibility(View.GONE);
        content.setText("是否取消本次支付？");

        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });

        //退出
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the cancellation with third argument -1, then marks isCancel so late
                // password results only finish, and closes the screen.
                mActions.payBySocialPwd(mPayInfo, "", "-1", "0");
                isCancel = true;
                errorDialog.dismiss();
                finish();
            }
        });
        errorDialog.setView(dialogView);
        errorDialog.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and Home are consumed on both press and release so the default handling never runs;
        // the dialog opens on release only, one per press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                MyDilog1();
            }
            return true;// 已经处理
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a loading indicator that may still be showing, since request_end does not hide it.
        hideLoading();
    }

    @Override
    public void onESSCResult(String jsonStr) {
        LogUtils.e("PayConfirmActivity", "onESSCResult");
        // The SDK's JSON is mapped onto MoudleBean with fastjson; the SDK is closed for every
        // result, but only action type 009 continues the payment.
        MoudleBean bean = JSONObject.parseObject(jsonStr, MoudleBean.class);
        EsscSDK.getInstance().closeSDK();
        if ("009".equals(bean.getActionType())) {
            // The last argument is 1 only for N mode with a positive self-pay paid by WeChat or
            // Alipay, and 0 for every other 009 result; the SDK's business sequence goes in as the
            // second argument.
            if ("N".equals(mPayInfo.microPayMode)&&"N".equals(mPayInfo.tradeEndFlag) &&Double.parseDouble(payCash) > 0 && (payWay == 1||payWay==2)) {//微信 支付宝
                mActions.payBySocialPwd(mPayInfo, bean.getBusiSeq(), "0", "1");
            } else {
                mActions.payBySocialPwd(mPayInfo, bean.getBusiSeq(), "0", "0");
            }
        }
    }
}
