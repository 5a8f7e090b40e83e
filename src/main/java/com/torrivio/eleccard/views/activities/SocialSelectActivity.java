/*
 * Shows the social-insurance service screen: three shortcut rows and a four-item grid, each
 * opening another screen, some only when FuncPermissionUtil.handlerFuncPermission returns true.
 * The ll_code row starts the ESSC SDK flow by asking the action creator for a sign token, either
 * directly or from a reminder dialog. The store's token event opens the SDK page and starts
 * mPayInfoTimer, which queries pay info every 1.5 seconds. A non-null pay-info event opens
 * PayConfirmActivity and stops both the polling and the SDK, while SDK callbacks either upload
 * signing results or stop the polling. Store results arrive in onStoreChange through the
 * @Subscribe event path, and onDestroy cancels the timer and closes the SDK.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.FuncPermissionUtil;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.SocialSelectGvAdapter;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class SocialSelectActivity extends BaseActivity<AppointmentCreator, AppointStore> implements
        ESSCCallBack {


    /**
     * Grid filled by initView with the four items; it must be non-null when initView runs at the
     * end of onCreate.
     */
    CustomeGridView gvSocial;


    /**
     * Read from MyApplication in onCreate and read again after a signUpload event; the ll_code
     * click handler unboxes it, so it must be non-null by then.
     */
    private Boolean signStatus;//签署状态（true:已签署；false:未签署）
    CountDownTimer mPayInfoTimer;//支付信息轮询定时器
    /**
     * Parallel arrays: index i of icons, names and infos describes grid item i, and the same i is
     * the position switched on in onItemClick, so reordering one array means reordering the other
     * two and the switch.
     */
    private int[] icons = new int[]
            {
                    R.drawable.icon_pension,
                    R.drawable.icon_medicalinsurance_account,
                    R.drawable.icon_personalrights,
                    R.drawable.icon_personalpayment
            };
    private String[] names = new String[]
            {"养老账户查询", "医保账户查询", "个人权益单","社保缴费记录"};
    private String[] infos = new String[]{"当前账户信息", "当前医保账户信息", "个人账户对账单", "各项社保缴费记录"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_select);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("社保服务");

        signStatus = MyApplication.getInstance().getSignStatus();
        // Long.MAX_VALUE as the duration makes the timer effectively endless, so it calls
        // queryPayInfo every 1500 ms until cancel() is called by a pay-info result, an SDK action
        // type 111 or onDestroy; that is why onFinish is empty.
        mPayInfoTimer = new CountDownTimer(Long.MAX_VALUE, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                mActions.queryPayInfo(SocialSelectActivity.this);
            }

            @Override
            public void onFinish() {
            }
        };
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops queryPayInfo from firing for a destroyed activity, and closeSDK
        // closes the page opened by startSdk.
        mPayInfoTimer.cancel();
        EsscSDK.getInstance().closeSDK();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            // request_start, request_end and common_fail have no effect on this screen, so it
            // shows no loading or error UI for them; only the two sign events below call
            // hideLoading.
            case "request_start":
                break;
            case "request_end":
                break;
            case "common_fail":
                break;
            case "rest_js_signtoken":
                hideLoading();
                SignTokenBean signTokenBean = (SignTokenBean) changeEvent.getEventData();
                // The SDK URL is the main URL, then "?", then the token, so token "abc" gives
                // mainUrl + "?abc"; pay-info polling starts at the same time, while the SDK page
                // is open.
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getMainUrl() + "?" + signTokenBean.token, this);
                if (mPayInfoTimer != null) {
                    mPayInfoTimer.start();
                }
                break;
            case "rest/js/signUpload":
                hideLoading();
                // Re-reading the flag lets the next ll_code click take the updated branch.
                signStatus = MyApplication.getInstance().getSignStatus();
                break;
            case "rest/js/authToken":
                SignTokenBean authTokenBean = (SignTokenBean) changeEvent.getEventData();
                // Same as the sign-token case except the base URL comes from getPayCode, and this
                // case does not call hideLoading.
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getPayCode() + "?" + authTokenBean.token, this);
                if (null != mPayInfoTimer) {
                    mPayInfoTimer.start();
                }
                break;

            case "get_pay_info":
                PayInfoBean payInfoBean = (PayInfoBean) changeEvent.getEventData();
                // A null result leaves the timer running, so the next tick queries again.
                if (payInfoBean == null) {
                    break;
                }
                Intent intent = new Intent(SocialSelectActivity.this, PayConfirmActivity.class);
                intent.putExtra("pay_info", payInfoBean);
                startActivity(intent);
                // Cancelling right after opening the confirm screen stops later ticks from opening
                // it again.
                mPayInfoTimer.cancel();//停止定时器
                EsscSDK.getInstance().closeSDK();
                break;
        }
    }


    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }


    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    private void initView() {
        findViewById(R.id.ll_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches end in signToken; the false branch reaches it only when the user
                // presses the reminder dialog's button.
                if (signStatus) {
                    mActions.signToken();
                } else {
                    showRemindDialog();
                }

            }
        });
        findViewById(R.id.ll_sweep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan screen opens only when the permission check returns true.
                boolean isPrem = FuncPermissionUtil.handlerFuncPermission(SocialSelectActivity.this, "elec_card");
                if (isPrem) {
                    startActivity(new Intent(SocialSelectActivity.this, ScanCodeActivity.class));
                }

            }
        });
        findViewById(R.id.ll_patient_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查询账户
                boolean isPerm = FuncPermissionUtil.handlerFuncPermission(SocialSelectActivity.this, "social_account");
                if (isPerm) {
                    Intent intent = new Intent(SocialSelectActivity.this, SocialAccountActivity.class);
                    intent.putExtra("social_type", "social_type_query");
                    startActivity(intent);
                }

            }
        });

        // The adapter gets the three parallel arrays, which gives four grid items.
        SocialSelectGvAdapter socialSelectGvAdapter = new SocialSelectGvAdapter(this, icons, names, infos);
        gvSocial.setAdapter(socialSelectGvAdapter);


        gvSocial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 0 and 1 are gated by a permission check, while 2 and 3 open their
                // screens unconditionally; position 1 starts the same SocialAccountActivity query
                // as the ll_patient_number row.
                switch (position) {
                    case 0:
                        // 养老账户查询
                        boolean isPens = FuncPermissionUtil.handlerFuncPermission(SocialSelectActivity.this, "pension_account");
                        if (isPens) {
                            startActivity(new Intent(SocialSelectActivity.this, PensionAccountActivity.class));
                        }
                        break;
                    case 1:
                        boolean socialAcc = FuncPermissionUtil.handlerFuncPermission(SocialSelectActivity.this, "social_account");
                        if (socialAcc) {
                            // 医保账户查询
                            Intent intent = new Intent(SocialSelectActivity.this, SocialAccountActivity.class);
                            intent.putExtra("social_type", "social_type_query");
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        // 个人权益单
                        startActivity(new Intent(SocialSelectActivity.this,GerenquanyidanActivity.class));
                        break;
                    case 3:
                        //缴费记录
                        startActivity(new Intent(SocialSelectActivity.this,MySocialRecordActivity.class));;
                        break;
                }
            }
        });
    }

    /**
     * The dialog's button calls signToken, the same action an ll_code click takes when signStatus
     * is already true.
     */
    private void showRemindDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领")
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("立即申领", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.signToken();
                    }
                }).create().show();
    }


    /**
     * Handles three more rows by view id; the ll_unemployment_info branch only runs the permission
     * check and does nothing with its result.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_proof_insurance:
                // 参保证明
                startActivity(new Intent(this, CbzmActivity.class));
                break;
            case R.id.ll_employment_info:
                startActivity(new Intent(this, TxdaActivity.class));
                break;
            case R.id.ll_unemployment_info:
                FuncPermissionUtil.handlerFuncPermission(this, "other");
                break;
        }

    }

    /**
     * Last action type reported by the SDK, kept as a string; a null type becomes "null" through
     * the + "" concatenation.
     */
    String ActionType = "";

    @Override
    public void onESSCResult(String json) {
        // Action types 001, 002, 003 and 005 pass the raw JSON to signUpload, whose store event
        // refreshes signStatus; 111 stops pay-info polling; any other type only updates
        // ActionType.
        MoudleBean bean = JSONObject.parseObject(json, MoudleBean.class);
        if ("001".equals(bean.getActionType())
                || "002".equals(bean.getActionType())
                || "003".equals(bean.getActionType())
                || "005".equals(bean.getActionType())) {
            mActions.signUpload(json);
        } else if ("111".equals(bean.getActionType())) {
            mPayInfoTimer.cancel();
        }
        ActionType = bean.getActionType() + "";
    }


}
