/*
 * Hub screen for hospital services: it shows the currently chosen hospital, a grid of six service
 * entries, and several shortcut tiles, and it drives the electronic social-security card SDK. A
 * hospital choice comes back from HospitalSelectActivity into onActivityResult, which stores it in
 * MyApplication; onResume reads it from there into mHospitalInfoBean and the header views. Tapping
 * the code tile either requests a sign token or shows a reminder dialog, depending on signStatus.
 * The store answers through onStoreChange, which starts EsscSDK with the token, and the SDK
 * reports back through onESSCResult, which may upload the result. EsscSDK is closed when the
 * screen is destroyed or when a payment-info event opens PayConfirmActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.HospitalizeGvAdapter;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * Implements ESSCCallBack so that EsscSDK, started with this instance in onStoreChange, delivers
 * its JSON results to onESSCResult.
 */
public class HospitalizeActivity extends BaseActivity<AppointmentCreator, AppointStore> implements ESSCCallBack {
    @BindView(R.id.tv_qhos)
    TextView tv_qhos;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.gv_hospitalize)
    CustomeGridView gvHospitalize;
    @BindView(R.id.hos_name)
    TextView hosName;
    @BindView(R.id.hos_level)
    TextView hosLevel;
    HospitalizeGvAdapter adapter;
    CountDownTimer mPayInfoTimer;
    /**
     * Hospital the grid entries act on. It is null until a hospital is chosen here or found in
     * MyApplication on resume, and entries 0 and 5 refuse to proceed while it is null.
     */
    HospitalInfoBean mHospitalInfoBean;
    /**
     * Cached sign status from MyApplication. It decides whether the code tile requests a sign
     * token or shows the reminder dialog.
     */
    private Boolean signStatus;
    /**
     * Grid icons, matched by index to names. Both arrays feed HospitalizeGvAdapter, and the grid's
     * click switch assumes this exact order, so reordering one array means reordering the other
     * and the switch cases too.
     */
    private int[] icons = {R.drawable.icon_appointmentregistration,R.drawable.icon_outpatientpayment,
            R.drawable.icon_reviewreport,R.drawable.icon_hos_payment,
            R.drawable.icon_intelligentwaiting,R.drawable.icon_hos_info};
    private String[] names = {"预约挂号","门诊缴费","查阅报告","住院缴费","住院管理","医院信息"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalize);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("就医购药");
        // Read once here. Afterwards it changes only on the 'rest/js/signUpload' event, not on
        // resume.
        signStatus = MyApplication.getInstance().getSignStatus();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This local shadows the field. The field is overwritten only when the stored hospital has
        // a non-empty id, so a missing stored hospital hides tv_qhos but leaves any earlier
        // selection in the field.
        HospitalInfoBean mHospitalInfoBean = MyApplication.getInstance().getCurrentHospital();
        if(mHospitalInfoBean!=null&&!TextUtils.isEmpty(mHospitalInfoBean.hospital_id)){
            this.mHospitalInfoBean = mHospitalInfoBean;
            // Only the name and level are refreshed here; the logo is loaded only in
            // onActivityResult.
            hosName.setText(mHospitalInfoBean.hospital_name);
            hosLevel.setText(this.mHospitalInfoBean.hospital_level);
            tv_qhos.setVisibility(View.VISIBLE);
        }else{
            tv_qhos.setVisibility(View.INVISIBLE);
        }

        if (mPayInfoTimer != null) {
            mPayInfoTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayInfoTimer != null) {
            mPayInfoTimer.cancel();
        }
        // Shuts down EsscSDK as the screen is torn down, matching the startSdk calls made in
        // onStoreChange.
        EsscSDK.getInstance().closeSDK();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        String action = storeChangeEvent.getEventType();
        // Event types are plain strings posted by the store. request_start, request_end and
        // common_fail are received but do nothing here, so this screen shows no generic spinner or
        // failure message.
        switch (action) {
            case "request_start":
                break;
            case "request_end":
                break;
            case "common_fail":
                break;
            // Sign-token path from the code tile or the reminder dialog. It hides the loading
            // indicator and opens the SDK at Biap's main URL, with the raw token appended after a
            // '?' as the whole query string.
            case "rest_js_signtoken":
                //获取signToken成功
                hideLoading();
                SignTokenBean singnTokenBean = (SignTokenBean) storeChangeEvent.getEventData();
                EsscSDK.getInstance().startSdk(HospitalizeActivity.this, Biap.getInstance().getMainUrl() + "?" + singnTokenBean.token, this);
                break;
            // After an upload, signStatus is re-read. If MyApplication now reports it as signed,
            // the next tap on the code tile requests a token instead of showing the reminder
            // dialog.
            case "rest/js/signUpload":
                hideLoading();
                signStatus = MyApplication.getInstance().getSignStatus();
                break;
            // Same SDK launch as the sign-token case, but without hiding the loading indicator.
            case "rest/js/authToken":
                SignTokenBean signTokenBean = (SignTokenBean) storeChangeEvent.getEventData();
                EsscSDK.getInstance().startSdk(HospitalizeActivity.this, Biap.getInstance().getMainUrl() + "?" + signTokenBean.token, this);
                break;
            case "get_pay_info":
                PayInfoBean payInfoBean = (PayInfoBean) storeChangeEvent.getEventData();
                // A null payload ends handling early, leaving any timer running and the SDK open.
                if(payInfoBean==null)return;
                Intent intent = new Intent(HospitalizeActivity.this, PayConfirmActivity.class);
                intent.putExtra("pay_info", payInfoBean);
                startActivity(intent);
                // After handing the payment to PayConfirmActivity, the timer is stopped and the
                // SDK is closed so that neither keeps running behind the confirmation screen.
                if (mPayInfoTimer != null) {
                    mPayInfoTimer.cancel();
                }
                EsscSDK.getInstance().closeSDK();
                break;
        }
    }

    /**
     * These factory overrides supply the store and action creator matching BaseActivity's type
     * parameters. Both are built on the same dispatcher passed in.
     */
    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    /**
     * Wires every clickable area. It must run after ButterKnife.bind in onCreate because it uses
     * gvHospitalize.
     */
    private void initView() {
        findViewById(R.id.ll_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When true, a sign token is requested right away. Otherwise the reminder dialog
                // offers the same request behind its button.
                if(signStatus){
                    mActions.signToken();
                }else {
                    showRemindDialog();
                }
            }
        });
        findViewById(R.id.ll_sweep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HospitalizeActivity.this,ScanCodeActivity.class));
            }
        });
        // Same destination and extra as the ll_patientid tile below.
        findViewById(R.id.ll_patient_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HospitalizeActivity.this, SocialAccountActivity.class);
                intent.putExtra("social_type", "social_type_query");
                startActivity(intent);
            }
        });
        adapter = new HospitalizeGvAdapter(this,icons,names);
        gvHospitalize.setAdapter(adapter);
        gvHospitalize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the icons and names arrays: 0 appointment, 1 outpatient list, 2
                // report, 3 inpatient payment, 4 intelligent waiting, 5 hospital main page.
                switch (position){
                    case 0:
                        // Appointments need a hospital. Without one, the user is told to pick one
                        // first and no dialog is built.
                        if (mHospitalInfoBean == null) {
                            showDialog("请先选择医院");
                            return;
                        }
                        // The warning dialog is non-cancelable, so back and outside taps do
                        // nothing; only the layout's cancel area or confirm text close it.
                        final AlertDialog mErrorDialog = new AlertDialog.Builder(HospitalizeActivity.this).setCancelable(false).create();
                        View view1 = getLayoutInflater().inflate(R.layout.dialog_warn, null);
                        LinearLayout img_cancel = (LinearLayout) view1.findViewById(R.id.img_cancel);
                        TextView txt_confirm = (TextView) view1.findViewById(R.id.txt_confirm);
                        img_cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mErrorDialog.dismiss();
                            }
                        });
                        txt_confirm.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent();
                                intent.setClass(HospitalizeActivity.this, AppointmentSelectDepartActivity.class);
                                // The inner listener reads the field at confirm time, not at the
                                // moment the dialog was created.
                                intent.putExtra("HospitalInfoBean", mHospitalInfoBean);
                                startActivity(intent);
                                mErrorDialog.dismiss();
                            }
                        });
                        mErrorDialog.setView(view1);
                        mErrorDialog.show();
                        break;
                    case 1:
                        setActivity(OutpatientListActivity.class);
                        break;
                    case 2:
                        setActivity(ReportActivity.class);
                        break;
                    case 3:
                        setActivity(InpatientPaymentActivity.class);
                        break;
                    case 4:
                        Intent intent3 = new Intent();
                        intent3.setClass(HospitalizeActivity.this,IntelligentWaitActivity.class);
                        startActivity(intent3);
                        break;
                    case 5:
                        Intent intent6 = new Intent();
                        intent6.setClass(HospitalizeActivity.this,HospitalMainActivity.class);
                        // The intent is built before the null check, but nothing is started when
                        // no hospital is chosen.
                        if (mHospitalInfoBean == null) {
                            showDialog("请先选择医院");
                            return;
                        }
                        intent6.putExtra("HospitalInfoBean",mHospitalInfoBean);
                        startActivity(intent6);
                        break;
                    default:
                        showDialog("功能即将开放,请稍侯");
                        break;
                }
            }
        });

        findViewById(R.id.rl_select_hospital).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HospitalizeActivity.this, HospitalSelectActivity.class);
                // Request code 1 is sent, but onActivityResult does not check it; it reacts only
                // to resultCode and data.
                startActivityForResult(intent,1);
            }
        });
        // This tile only shows an informational dialog with a single confirm button that has no
        // listener.
        findViewById(R.id.ll_buy_medicine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog.Builder(HospitalizeActivity.this)
                        .setTitle("提示")
                        .setTitleTextAlignment(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL)
                        .setMessage("功能努力开发中...")
                        .setPositiveButton("确定",null)
                        .create()
                        .show();
            }
        });
        findViewById(R.id.ll_satisfaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HospitalizeActivity.this,SatisfactionActivity.class));
            }
        });
        findViewById(R.id.ll_patientid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HospitalizeActivity.this, SocialAccountActivity.class);
                intent.putExtra("social_type", "social_type_query");
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from HospitalSelectActivity this runs before onResume. Storing the choice in
        // MyApplication here lets the following onResume read the same hospital back.
        if(resultCode==RESULT_OK&&data!=null){
            // Expects a HospitalInfoBean under the 'Result' extra whenever the result is OK.
            mHospitalInfoBean = (HospitalInfoBean)data.getSerializableExtra("Result");
            MyApplication.getInstance().setCurrentHospital(mHospitalInfoBean);
            hosName.setText(mHospitalInfoBean.hospital_name);
            hosLevel.setText(mHospitalInfoBean.hospital_level);
            tv_qhos.setVisibility(View.VISIBLE);
            // Loads the hospital logo, falling back to icon_hospital_lv when loading fails.
            Glide.with(this)
                    .load(mHospitalInfoBean.logo)
                    .error(R.drawable.icon_hospital_lv)
                    .into(imgIcon);
        }
    }



    /**
     * Shown when signStatus is false. Its single button requests a sign token, the same action the
     * code tile takes once signed.
     */
    private void showRemindDialog() {
        new CommonDialog.Builder(HospitalizeActivity.this)
                .setTitle("您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领")
                .setTitleTextAlignment(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setPositiveButton("立即申领", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.signToken();
                    }
                })
                .create()
                .show();
    }


    /**
     * Starts cls with an intent carrying no extras; used for grid entries that need no hospital.
     */
    private void setActivity(Class<?> cls){
        Intent intent = new Intent();
        intent.setClass(HospitalizeActivity.this,cls);
        startActivity(intent);
    }
    /**
     * Last action type reported by the SDK, kept as a string.
     */
    String ActionType ="";
    @Override
    public void onESSCResult(String result) {
        // The SDK result is JSON. It is parsed into MoudleBean only to read its action type, while
        // the raw string is what gets uploaded.
        MoudleBean moudleBean = JSONObject.parseObject(result,MoudleBean.class);
        // Only the four listed action codes trigger signUpload with the unparsed result; any other
        // code is just recorded below.
        if("001".equals(moudleBean.getActionType())||"002".equals(moudleBean.getActionType())||"003".equals(moudleBean.getActionType())
                ||"005".equals(moudleBean.getActionType())){
            mActions.signUpload(result);
        }
        // Appending an empty string turns a null action type into the text 'null' rather than
        // leaving the field null.
        ActionType = moudleBean.getActionType()+"";
    }
}
