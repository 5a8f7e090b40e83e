/*
 * Shows a payment confirmation built from the PayInfoBean in the intent's "pay_info" extra, and
 * lets the user pick how the cash part is paid. It then runs a chain of action calls and store
 * events. Confirm requests an auth token, and the "rest/js/authToken" event opens the EsscSDK
 * password page. onESSCResult calls payBySocialPwd, whose "password_result" either registers first
 * or creates a prepay order. "prepay_order" then selects a channel or goes to toPay, and
 * "select_pay_channel" launches the app payment or queries the order status. payCash, yb1 and yb2
 * are filled by showPayContent and read at later steps, while trade_no and hospital_id are filled
 * on "prepay_order" and read by the status queries.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayActionsSecondCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.PayInfoItem;
import com.torrivio.eleccard.model.PayResultBean;
import com.torrivio.eleccard.model.RegisterRealTimeBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.PaySecondStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.LoadingDialog;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * <p/>
 * <br/> 支付确认交易界面
 */
public class PayConfirmActivitySecond extends BaseActivity<PayActionsSecondCreator, PaySecondStore>  implements ESSCCallBack {

    /**
     * These views are looked up by id in onCreate. onCreate only ever sets weichat and alipay to
     * visible, so otherwise their visibility comes from the layout.
     */
    TextView mAccountPay;
    TextView mPayAmount;
    TextView mSelfPayAmount;
    TextView mFeeAmount;
    TextView mMedicalInsuranceAmount;
    TextView mMedicalInstitution;
    TextView mTopName;
    LinearLayout mPayItemContainer;
    PayPasswordDialog mPasswordDialog;
    /**
     * Comes from the intent and is handed on unchanged to payBySocialPwd and, as the "pay_info"
     * extra, to PayResultActivity.
     */
    PayInfoBean mPayInfo;
    /**
     * Created in onCreate without an app id and passed to startWeiXinPay when the selected channel
     * is "wechatApp".
     */
    IWXAPI mWechatApi;
    RadioButton weichat;
    RadioButton alipay;

    RadioButton xianxia;

    RadioGroup rg;

    LinearLayout llBack;

    LinearLayout llPay;
    ImageView backImg ;
    /**
     * Holds the pay text of the fee item whose code is "ZF", or stays "0" if there is none. It is
     * parsed as a double in onCreate, onClick, the prepay and channel events and onESSCResult, but
     * toPay compares it as text. For example, an item ZF with pay "12.50" makes payCash "12.50"
     * and keeps the pay method area visible.
     */
    private String payCash = "0";
    /**
     * Hold the pay text of the YB1 and YB2 fee items and stay null when those items are absent.
     * They are joined into the remark string, where a null shows up as "YB1:null".
     */
    private String yb1;
    private String yb2;
    private String yjj;
    /**
     * Taken from the "type" extra. A value of "1" sends a successful password through addRegister
     * and then createOrder with source "subscription". Any other non-null value uses "register",
     * and null uses "hisSrc" with hisSrcData.
     */
    private String RegOrSubtype;
    private String subscription_id;
    private String schedule_id;
    private String clinic_no;
    /**
     * onCreate overwrites this with the "register_id" extra, and the "action_get_appoint" event
     * replaces it with the store's register id.
     */
    private String register_id = "";

    /**
     * Set to true by toPay, after which onResume dismisses the password dialog when one exists.
     */
    private Boolean isPayBySocialPwdSuc = false;
    /**
     * Set only when the user confirms the cancel dialog. toPay and a "-1" password result then
     * just finish instead of opening the result page.
     */
    private Boolean isCancel = false;
    private String hisSrcData = "";

    private LoadingDialog mLoadingDialog2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm_second);
         backImg = (ImageView)findViewById(R.id.common_back_img);
         llPay = (LinearLayout)findViewById(R.id.ll_pay);
         llBack = (LinearLayout)findViewById(R.id.ll_back);
         rg = (RadioGroup)findViewById(R.id.rg);
         xianxia = (RadioButton)findViewById(R.id.xianxia) ;
         alipay = (RadioButton)findViewById(R.id.alipay) ;
         weichat = (RadioButton)findViewById(R.id.weichat) ;
        mTopName = ((TextView) findViewById(R.id.top_name));
        mPayAmount = ((TextView) findViewById(R.id.tv_pay_amout));
        mPayItemContainer = ((LinearLayout) findViewById(R.id.pay_item_container));
        mAccountPay = ((TextView) findViewById(R.id.tv_account_pay));
        mSelfPayAmount = ((TextView) findViewById(R.id.tv_self_pay));
        mFeeAmount = ((TextView) findViewById(R.id.tv_Fee_amout));
        mMedicalInsuranceAmount = ((TextView) findViewById(R.id.tv_medical_insurance_amout));
        mMedicalInstitution = ((TextView) findViewById(R.id.tv_medical_institution));
        ButterKnife.bind(this);

        mPayInfo = (PayInfoBean) getIntent().getSerializableExtra("pay_info");
        // payChannel is a comma-separated list matched exactly per entry. For example,
        // "wechat,alipay" shows both buttons, but only when accountStatus is "Y".
        String  payChannel =mPayInfo.payChannel;
        /*
        配置支付方式
         */
        if("Y".equals(mPayInfo.accountStatus)){ //账户存在
            if(payChannel!= null ){
                String[] channels = payChannel.split(",");
                for(int i=0;i<channels.length;i++){
                    if("wechat".equals(channels[i])){
                        weichat.setVisibility(View.VISIBLE);
                    }
                    if("alipay".equals(channels[i])){
                        alipay.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.password_confirm);
        // The back area opens the cancel dialog instead of finishing directly, the same as the
        // back and home keys do.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MyDilog1();
            }
        });

        showPayContent();
        // 自费金额无效时页面已关闭
        if (isFinishing()) {
            return;
        }

        mWechatApi = WXAPIFactory.createWXAPI(this, null);

        // A cash part of zero or less hides the pay method area, so a text such as "0.00" hides
        // it. Otherwise getChecked picks a default button.
        if(Double.parseDouble(payCash)<=0){
            llPay.setVisibility(View.GONE);
        }else{
            getChecked();
        }

        // These extras are only read later, by createOrder and addRegister, after the password
        // step.
        RegOrSubtype = getIntent().getStringExtra("type");
        subscription_id = getIntent().getStringExtra("subscription_id");
        schedule_id = getIntent().getStringExtra("schedule_id");
        clinic_no = getIntent().getStringExtra("clinic_no");
        register_id = getIntent().getStringExtra("register_id");
        hisSrcData = getIntent().getStringExtra("hisSrcData");
    }
    @Override
    protected PaySecondStore createStore(Dispatcher dispatcher) {
        return new PaySecondStore(dispatcher);
    }
    @Override
    protected PayActionsSecondCreator createAction(Dispatcher dispatcher) {
        return new PayActionsSecondCreator(dispatcher);
    }

    /**
     * Checks the first visible option in a fixed priority: weichat, then alipay, then xianxia. For
     * example, if only alipay was made visible, alipay is checked.
     */
    private void getChecked() {
        if (weichat.getVisibility()==View.VISIBLE) { // 根据微信是否服务设置默认选中
            weichat.setChecked(true);
        }else if(alipay.getVisibility()==View.VISIBLE){ // 根据支付宝是否服务设置默认选中
            alipay.setChecked(true);
        }else{
            xianxia.setChecked(true);
        }
    }

    /**
     * Registers a fresh API instance with Constants.WX_APP_ID and returns true only when the app
     * is installed and also reports API support.
     */
    private boolean isWxAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.WX_APP_ID);
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the EsscSDK page on every resume, so a password page left open is not kept after
        // returning here.
        EsscSDK.getInstance().closeSDK();
        String payChannel =mStore.getSelectedPayChannel();
        if(!TextUtils.isEmpty(payChannel) && "wechatApp".equals(payChannel)){ // 微信支付
            mActions.queryOrderStatus(hospital_id,trade_no);
        }
        if (isPayBySocialPwdSuc){
            if(mPasswordDialog!=null){
                mPasswordDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm: {

                if(Double.parseDouble(payCash)>0){
                    int id = rg.getCheckedRadioButtonId();
                    switch (id){
                        case R.id.alipay:
                            payWay = 2;
                            break;
                        case R.id.weichat:
                            payWay = 1;
                            break;
                        case R.id.xianxia:
                            payWay = 3;
                            break;
                        default:
                            showToast("请选择一个支付方式！");
                            return;

                    }
                }

                // Both branches request the auth token, and the reply comes back as the
                // "rest/js/authToken" store event.
                if ("Y".equals(mPayInfo.microPayMode)) {
                     mActions.authToken();
                } else {
                     mActions.authToken();

                }
                break;
            }

        }
    }
    /**
     * Stays -1 until confirm maps a checked button, or whenever the cash part is zero or less.
     */
    private int payWay = -1;
    @Override
    protected void onPause() {
        // A password dialog still showing is dismissed whenever the activity leaves the
        // foreground.
        super.onPause();
        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
            mPasswordDialog.dismiss();
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showToast((String) changeEvent.getEventData());
                break;
            case "pay_succeed":
                go2NextPage();
                break;
            case "pay_failed":
                // Only one exact error text leads to PayedFailedActivity and closes this page. Any
                // other text is shown in a dialog and the user stays here.
                String error = (String) changeEvent.getEventData();
                if(error.equals("支付异常，请前往医院收费窗口咨询。")){
                    Intent intent = new Intent(PayConfirmActivitySecond.this,PayedFailedActivity.class);
                    intent.putExtra("PayedFailedActivity",(String)changeEvent.getEventData());
                    startActivity(intent);
                    finish();
                    EsscSDK.getInstance().closeSDK();
                }else{
                    showDialog((String) changeEvent.getEventData());
                    EsscSDK.getInstance().closeSDK();
                }

                break;
            case "query_pay": //查询支付状态

                // The store asked for a status check, so the order is queried with the saved
                // hospital and trade numbers.
                mActions.queryOrderStatus(hospital_id,trade_no);
                break;
            case "prepay_order":
                // An order counts as free when order_amount is exactly "0" or the cash part is
                // zero. A free order still selects a channel, always alipayApp,
                // so that select_pay_channel fires and goes to the status query.
                if(mStore.getOrderInfo().order_amount.equals("0") || Double.parseDouble(payCash)<=0){
                    // trade_no and hospital_id are saved here because onResume and
                    // "select_pay_channel" query the status with them later.
                    trade_no = mStore.getOrderInfo().trade_no;
                    hospital_id =mStore.getOrderInfo().hospital_id;
                    mActions.selectPayChannel(mStore.getOrderInfo().id,mStore.getOrderInfo().trade_no,mStore.getOrderInfo().order_amount,"alipayApp", MyApplication.getInstance().getCurrentHospital().hospital_id);
                }else {
                    trade_no = mStore.getOrderInfo().trade_no;
                    hospital_id =mStore.getOrderInfo().hospital_id;
                    String channel ;
                    // With the offline button checked, toPay shows the cash notice or result.
                    switch (rg.getCheckedRadioButtonId()){
                        case R.id.xianxia:
                            toPay();
                            break;
                        case R.id.alipay:
                            channel = "alipayApp"; //支付宝
                            mActions.selectPayChannel(mStore.getOrderInfo().id,mStore.getOrderInfo().trade_no,mStore.getOrderInfo().order_amount,channel, MyApplication.getInstance().getCurrentHospital().hospital_id);
                            break;
                        case R.id.weichat:
                            channel = "wechatApp"; //微信
                            mActions.selectPayChannel(mStore.getOrderInfo().id,mStore.getOrderInfo().trade_no,mStore.getOrderInfo().order_amount,channel, MyApplication.getInstance().getCurrentHospital().hospital_id);
                            break;
                    }
                }
                break;
            case  "select_pay_channel": //选择支付渠道
                //判断是否需要支付，如果不需要，则查询后台状态
                if(mStore.getOrderInfo().order_amount.equals("0") || Double.parseDouble(payCash)<=0){
                    mActions.queryOrderStatus(hospital_id,trade_no);
                }else if(!mStore.getOrderInfo().order_amount.equals("0")) { //需要调起支付
                    // The channel is read back from the store. Anything other than "wechatApp" is
                    // launched through startZhiFuBaoPay with the unified order body.
                    String payChannel =mStore.getSelectedPayChannel();
                    if("wechatApp".equals(payChannel)){ // 微信支付
                        mActions.startWeiXinPay(this,mWechatApi,mStore.getUnifiedOrderInfo());
                    } else { // 支付宝
                        mActions.startZhiFuBaoPay(this, mStore.getUnifiedOrderInfo().body);
                    }
                }

                break;

            case "password_result":
                // Code "0" means the password was accepted, and either registers first (type "1")
                // or creates the prepay order. "1" means a wrong password. "-1" opens the result
                // page, or just finishes if the user cancelled. Any other code shows its message.
                PayResultBean payResult = mStore.getPayResult();
                switch (payResult.code) {
                    case "0":   //支付成功
                        if (RegOrSubtype != null && RegOrSubtype.equals("1")){
                            addRegister();
                        }else {
                            createOrder();
                        }

                        break;
                    case "1":
                        // An empty message is filled in on the store's result object, so the
                        // dialog never shows a blank title.
                        if (TextUtils.isEmpty(mStore.getPayResult().codeMessage)){
                            mStore.getPayResult().codeMessage = "密码错误，请重新输入！";
                        }
                        showPasswordWrongDialog(mStore.getPayResult().codeMessage);
                        // The entered password is cleared so the user can type it again into the
                        // same dialog.
                        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                            mPasswordDialog.clearPassword();
                        }
                        break;
                    case "-1":
                        if(isCancel){
                            finish();
                        }else {
                            Intent intent = new Intent(PayConfirmActivitySecond.this, PayResultActivity.class);
                            intent.putExtra("pay_info", mPayInfo);
                            intent.putExtra("pay_result", mStore.getPayResult());
                            startActivity(intent);
                            finish();
                        }

                        break;
                    default:
                        showPasswordWrongDialog(mStore.getPayResult().codeMessage);
                        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                            mPasswordDialog.clearPassword();
                        }
                        break;
                }
                break;

            case "rest/js/authToken"://获取社保卡秘钥
                SignTokenBean authToken = (SignTokenBean) changeEvent.getEventData();
                // The token is appended as a query string to the password check address. This
                // activity is passed as both context and callback, so the outcome arrives in
                // onESSCResult.
                EsscSDK.getInstance().startSdk(PayConfirmActivitySecond.this, Biap.getInstance().getPwdValidate() + "?" + authToken.token, PayConfirmActivitySecond.this);
                break;
            case "action_get_appoint":
                // This event follows addRegister. The new register id must be stored before
                // createOrder, which sends it as the order source id.
                register_id = mStore.getmSubRegInfo().register_id;
                createOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order extras as a JSON text by concatenation. For example, eSocialCode "A", bizId
     * "B" and transactionId "C" give {"eSocialCode":"A","trial_bizid":"B","transactionId":"C"}.
     */
    private void createOrder(){
        String order_src = "";
        String order_src_id = "";
        String exInfo = "";
        exInfo = "{" +
                "\"eSocialCode\":" +"\"" +mPayInfo.eSocialCode+"\"" +","+
                "\"trial_bizid\":"+"\""+mPayInfo.bizId+"\"" +","+
                "\"transactionId\":"+"\""+mPayInfo.transactionId+"\"" +
                "}";
        // Picks the order source: "subscription" for type "1", "register" for any other type, and
        // "hisSrc" with hisSrcData when no type was passed.
        if (RegOrSubtype != null) { //创建预单时传参方式
            if (RegOrSubtype.equals("1")){
                order_src = "subscription";
                order_src_id = register_id;
            }else {
                order_src = "register";
                order_src_id = register_id;
            }
        }else {
            order_src = "hisSrc";
            order_src_id = hisSrcData;
        }
        // The patient id comes from shared preferences and defaults to an empty string, and a null
        // clinic_no is sent as an empty string. The remark reads, for example,
        // "eSocialCode:A,YB1:3.00,YB2:0,hospitalId:H".
        mActions.createPrepayOrder(payCash, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("patientId",""),
                order_src,order_src_id,
                exInfo,clinic_no == null ?"":clinic_no ,"eSocialCode:"+ mPayInfo.eSocialCode+",YB1:"+yb1 +",YB2:"+yb2+",hospitalId:"+mPayInfo.hospitalId,MyApplication.getInstance().getCurrentHospital().hospital_id);
    }

    /**
     * Combines the current hospital, the logged-in patient and the intent's subscription and
     * schedule ids. The outcome returns as "action_get_appoint", which then creates the order.
     */
    private void addRegister(){
        RegisterRealTimeBean realTimeBean = new RegisterRealTimeBean();
        realTimeBean.hospital_id = MyApplication.getInstance().getCurrentHospital().hospital_id;
        realTimeBean.patient_id = MyApplication.getInstance().getLoginInfo().patientId;
        realTimeBean.subscription_id = subscription_id;
        realTimeBean.schedule_id = schedule_id;
        mActions.addRegister(realTimeBean);
    }
    /**
     * Both stay null until the "prepay_order" event copies them from the store's order info.
     */
    String hospital_id ;
    String trade_no ;
    /**
     * 密码验证完后进入下一步
     */
    private void toPay() {
        // Set before the cancel check, so onResume dismisses the password dialog even when the
        // page is closing.
        isPayBySocialPwdSuc = true;
        if(isCancel){
            finish();
        }else {
            // This is an exact text match. A payCash of "0.00" goes
            // on to the channel switch.
            if(payCash.equals("0")){// 为0时，不需要将下预单，调起支付，直接跳转
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("pay_info", mPayInfo);
                PayResultBean payResultBean = new PayResultBean();
                payResultBean.code = "0";
                payResultBean.codeMessage = "支付成功";
                intent.putExtra("pay_result", payResultBean);
                startActivity(intent);
                finish();


                EsscSDK.getInstance().closeSDK();
            }else{
                // The alipay and weichat branches send the same "medicalSelfSrc" order, with name
                // and idcard taken from shared preferences. The channel itself is chosen
                // afterwards from the checked button.
                int id = rg.getCheckedRadioButtonId();
                switch (id){
                    case R.id.alipay:
                        mActions.createPrepayOrder(payCash, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("patientId",""),
                                "medicalSelfSrc",mPayInfo.bizId,SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name",""),SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard",""),"eSocialCode:"+ mPayInfo.eSocialCode+",YB1:"+yb1 +",YB2:"+yb2+",hospitalId:"+mPayInfo.hospitalId,mPayInfo.torrivioHospitalId);

                        break;
                    case R.id.weichat:
                        mActions.createPrepayOrder(payCash, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("patientId",""),
                                "medicalSelfSrc",mPayInfo.bizId,SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name",""),SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard",""),"eSocialCode:"+ mPayInfo.eSocialCode+",YB1:"+yb1 +",YB2:"+yb2+",hospitalId:"+mPayInfo.hospitalId,mPayInfo.torrivioHospitalId);
                        break;
                    case R.id.xianxia:
                        // For xianxia, a YB2 of exactly "0" only shows a notice dialog. Any other
                        // YB2 opens the result page with a success code and a combined message.
                        if("0".equals(yb2)){
                            showDialogListener("个人现金支付部分请在定点机构自行处理");
                        }else {
                            Intent intent = new Intent(this, PayResultActivity.class);
                            intent.putExtra("pay_info", mPayInfo);
                            PayResultBean payResultBean = new PayResultBean();
                            payResultBean.code = "0";
                            payResultBean.codeMessage = "医保部分密码确认成功\n个人现金支付部分请在定点机构自行处理";
                            intent.putExtra("pay_result", payResultBean);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    default:
                        showToast("请选择一个支付方式！");
                        return;

                }
            }
        }
    }


    /**
     * Clears the item list, fills the header amounts and adds a hospital row, then adds one row
     * per fee item. While doing so it records the ZF, YB1 and YB2 amounts. A ZF amount that does
     * not parse shows a toast and finishes, which onCreate checks with isFinishing.
     */
    private void showPayContent() {
        mPayItemContainer.removeAllViews();
        String colorHexString;
        mTopName.setText(mPayInfo.topContent);
        mPayAmount.setText(getString(R.string.money_amt, mPayInfo.topPay));
        mFeeAmount.setText("¥"+mPayInfo.totalPay);
        mMedicalInsuranceAmount.setText("¥"+mPayInfo.socialPay);
        mAccountPay.setText("¥"+mPayInfo.accountPay);
        mSelfPayAmount.setText("¥"+mPayInfo.selfPay);
        int textColor = ContextCompat.getColor(this, R.color.tx_color_333333);
        // 医疗机构
        addItemView(getString(R.string.medical_institution), mPayInfo.hospitalName, textColor, false,false);
        // 其它费用
        if (mPayInfo.payDetail != null && mPayInfo.payDetail.size() > 0) {
            int size = mPayInfo.payDetail.size();
            PayInfoItem payInfoItem;
            for (int i = 0; i < size; i++) {
                payInfoItem = mPayInfo.payDetail.get(i);
                colorHexString = payInfoItem.colour;
                // The default color is reset for each item, so a colour that fails to parse, such
                // as null, keeps the default instead of the previous item's color. A value like
                // "#FF0000" gives red.
                textColor = ContextCompat.getColor(this, R.color.tx_color_333333);
                try {
                    textColor = Color.parseColor(colorHexString);
                } catch (Exception e ) {

                }
                // The three codes are distinct, so each item sets at most one field. If a code
                // repeats, the last item with that code wins.
                if (payInfoItem.feeTypeCode!= null){
                    if(payInfoItem.feeTypeCode.equals("ZF")){
                        payCash = payInfoItem.pay;
                        try {
                            Double.parseDouble(payCash);
                        }catch (Exception e){
                            showToast("自费金额返回错误，请查看");
                            finish();
                        }
                    }if(payInfoItem.feeTypeCode.equals("YB1")){
                        yb1 = payInfoItem.pay;
                    }if(payInfoItem.feeTypeCode.equals("YB2")){
                        yb2 = payInfoItem.pay;
                    }
                }
                // Fee rows are money rows, and only the last row hides its divider.
                addItemView(payInfoItem.feeType, payInfoItem.pay, textColor, i == size - 1,true);
            }
        }
    }

    /**
     * Inflates one item row and colors both texts. isMoney wraps the content in the money_amt
     * string resource, and isLast hides the divider before the row is appended to the container.
     */
    private void addItemView(String title, String content, int textColor, boolean isLast,boolean isMoney) {
        System.out.println("color:"+textColor);
        View view = View.inflate(this, R.layout.item_pay_confirm, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.pay_item_name);
        TextView tvContent = (TextView) view.findViewById(R.id.pay_item_content);
        View divider = view.findViewById(R.id.divider);

        tvTitle.setText(title);
        tvContent.setText(isMoney ? getString(R.string.money_amt, content):content);

        tvTitle.setTextColor(textColor);
        tvContent.setTextColor(textColor);
        if (isLast) divider.setVisibility(View.GONE);
        mPayItemContainer.addView(view);
    }

    /**
     * Shows the message as the dialog title with a single button that has no listener, so tapping
     * it only closes the dialog.
     */
    private void showPasswordWrongDialog(String codeMessage) {
        new CommonDialog.Builder(this)
                .setTitle(codeMessage)
                .setPositiveButton("确定", null)
                .create().show();
    }


    /**
     * Runs on "pay_succeed". It builds a code "0" result locally, opens PayResultActivity and
     * finishes this page.
     */
    public void go2NextPage() {
        showToast("支付成功" );
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("pay_info", mPayInfo);
                PayResultBean payResultBean = new PayResultBean();
                payResultBean.code = "0";
                payResultBean.codeMessage = "支付成功";
                intent.putExtra("pay_result", payResultBean);
                startActivity(intent);
                finish();



    }
    /**
     * The dialog cannot be cancelled by tapping outside it. txt_cancel only dismisses it, while
     * txt_regist sets isCancel and closes the page.
     */
    private void MyDilog1(){
        final AlertDialog dialogBuilder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .create();
        View dialogView= this.getLayoutInflater().inflate(R.layout.dialog_lock_social_card , null);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.txt_regist);
        TextView tvMsg1 = (TextView) dialogView.findViewById(R.id.txt_cancel);
        TextView txtTitle = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView content = (TextView) dialogView.findViewById(R.id.tv_content);
        content.setVisibility(View.GONE);
        txtTitle.setText("是否取消本次支付？");
        tvMsg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCancel = true;
                dialogBuilder.dismiss();
                finish();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK||event.getKeyCode()==KeyEvent.KEYCODE_HOME) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                MyDilog1();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onESSCResult(String result) {
        LogUtils.e("PayConfirmActivity",result);
        MoudleBean bean = JSONObject.parseObject(result, MoudleBean.class);
        EsscSDK.getInstance().closeSDK();
        if ("009".equals(bean.getActionType())) {
                if("N".equals(mPayInfo.microPayMode) && "N".equals(mPayInfo.tradeEndFlag) && Double.parseDouble(payCash)>0  ) {
                    if (payWay == 1 || payWay == 2) {
                        mActions.payBySocialPwd(mPayInfo, bean.getBusiSeq(), "0", "1");
                    } else {
                        mActions.payBySocialPwd(mPayInfo, bean.getBusiSeq(), "0", "1");
                    }
                }else{
                mActions.payBySocialPwd(mPayInfo, bean.getBusiSeq(), "0", "1");
                }
        }
    }
}
