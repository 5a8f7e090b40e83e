/*
 * Shows the signed-in user's profile screen, with name, avatar, claim status and badges, and sends
 * each tapped row to another screen or to the social security SDK. The cached signStatus is
 * refreshed on every onResume and after an upload event, and it gates the appointment, insurance
 * account and card-code rows. For the card code, a tap starts a polling timer and requests a sign
 * token. The token event launches the SDK, whose callbacks in onESSCResult upload results. A
 * non-null pay-info event stops polling and closes the SDK. The employment card is queried on each
 * resume, and the answer decides both its badge and what its row does.
 */
package com.torrivio.eleccard.views.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.BitmapUtils;
import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.FuncPermissionUtil;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.stores.EmptyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.utils.ImageUtil;
import com.torrivio.eleccard.views.activities.ElectronicSocialCardActivity;
import com.torrivio.eleccard.views.activities.HospitalSelectActivity;
import com.torrivio.eleccard.views.activities.MyAppointmentRegisterActivity;
import com.torrivio.eleccard.views.activities.MyPayRecordActivity;
import com.torrivio.eleccard.views.activities.PersonalInfoActivity;
import com.torrivio.eleccard.views.activities.ProfessionalTitleCertificateActivity;
import com.torrivio.eleccard.views.activities.ReportActivity;
import com.torrivio.eleccard.views.activities.SafeSettingActivity;
import com.torrivio.eleccard.views.activities.SettingsActivity;
import com.torrivio.eleccard.views.activities.SocialAccountActivity;
import com.torrivio.eleccard.views.activities.Suggestion;
import com.torrivio.eleccard.views.activities.workcertificate.EmploymentCardShow;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateApplyActivity;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.widget.CircleImage;
import com.torrivio.eleccard.views.widget.CommonDialog;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * Plays two roles: as a BaseFragment it sends requests through mActions and receives replies in
 * onStoreChange, and as an ESSCCallBack it receives SDK results in onESSCResult.
 */
public class UserCenterFragment extends BaseFragment<MainActionsCreator, EmptyStore> implements ESSCCallBack{

    CircleImage mUserImage;
    TextView mUserName;
    ImageView mUserGender;
    TextView mAuthHint;
    ImageView mCardDemo; //电子社保卡引导图标
    ImageView mBookDemo; //专家登记认证引导图标
    /**
     * Badge made visible only when the employment-card query reports LICENSE_TAG "1".
     */
    ImageView img_employment;

    /**
     * A boxed Boolean that stays null until onResume first assigns it, and it is read by the gated
     * click branches.
     */
    private Boolean signStatus;
    /**
     * Created in onCreateView and started by the card-code row; onResume and a non-null pay-info
     * event cancel it.
     */
    CountDownTimer mPayInfoTimer;// 个性化支付结果轮询timer

    /**
     * Holds the action code of the most recent SDK result that was forwarded to signUpload.
     */
    String ActionType="";
    /**
     * Stays null until a QUERYEMPLOYMENTCARD event arrives; its LICENSE_TAG decides whether a tap
     * shows the card or offers to apply.
     */
    private WorkCertificateBean workCertificateBean;

    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the fragment manager, not the inflater, attaches the view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Wires the @OnClick handler to the listed row IDs inside rootView, so the rows respond
        // only after this runs.
        ButterKnife.bind(this,rootView);
         // With a Long.MAX_VALUE duration the timer never finishes in practice and keeps ticking
         // until cancelled. Started at t=0, it ticks at 0, 1.5 s, 3 s, and so on.
         mPayInfoTimer = new CountDownTimer(Long.MAX_VALUE, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.i("onSceneResult------------11");
                // Each tick asks for the pay info again, and every reply arrives as a
                // "get_pay_info" store event, which maps to case 1003.
                mActions.queryPayInfo(getActivity());
            }

            @Override
            public void onFinish() {
            }
        };
        return rootView;
    }

    @Override
    public void onResume() {
        // Runs every time the fragment returns to the foreground, so a claim or card binding done
        // in another activity shows up on return.
        super.onResume();
        mUserName.setText(MyApplication.getInstance().getLoginInfo().name);
        signStatus=MyApplication.getInstance().getSignStatus();
        // Claimed users get a green label and unclaimed users get a grey one. Both branches then
        // load the avatar.
        if (signStatus) {
            mAuthHint.setText("已申领");
            mAuthHint.setBackgroundResource(R.drawable.shape_rec_green_r22);
            setUserImage(true);
        }else {
            mAuthHint.setText("未申领");
            mAuthHint.setBackgroundResource(R.drawable.shape_rec_grey_r15);
            setUserImage(false);
        }
        // The card guide icon follows the bound-social-card flag of the login info.
        if(MyApplication.getInstance().getLoginInfo().isBindSocialCard()){ //绑定的社保卡标示
            mCardDemo.setVisibility(View.VISIBLE);
        }else{
            mCardDemo.setVisibility(View.GONE);
        }
        // Reads the "userTitleQuery" preference, and it counts as false when the key is absent.
        if(SharedPreferencesUtils.getInstance(getActivity()).getBoolean("userTitleQuery", false)){
            mBookDemo.setVisibility(View.VISIBLE);
        }else{
            mBookDemo.setVisibility(View.GONE);
        }
        // Stops any polling left running from an SDK session, so coming back to this screen never
        // leaves queryPayInfo repeating.
        if(mPayInfoTimer!=null){
        mPayInfoTimer.cancel();
    }

    // The reply comes back as a QUERYEMPLOYMENTCARD event, handled in case 100 of onStoreChange.
    mActions.queryEmploymentCard();


}

    /**
     * When picUrl is set, loads that local file, crops it square, shows it and returns. Otherwise
     * it schedules one recheck after 1000 ms and falls through to set a gendered default image
     * right away.
     */
    public void setUserImage(boolean isApplied) {
        if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().picUrl)) {
            Bitmap scaleBitmap = BitmapUtils.createSquareBitmap(ImageUtil.getLoacalBitmap(MyApplication.getInstance().getLoginInfo().picUrl));
            mUserImage.setImageBitmap(scaleBitmap);
            return;
        } else {
            // The Handler posts to the looper of the calling thread. After one second the runnable
            // checks picUrl again and replaces the default image only if the URL has been filled
            // in meanwhile.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    if (!TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().picUrl)) {
                        Bitmap scaleBitmap = BitmapUtils.createSquareBitmap(ImageUtil.getLoacalBitmap(MyApplication.getInstance().getLoginInfo().picUrl));

                        mUserImage.setImageBitmap(scaleBitmap);
                         }

                }
            }, 1000);
        }
        // Reached only when picUrl was empty, so the default stays in place unless the delayed
        // recheck finds a picture.
        if (MyApplication.getInstance().getLoginInfo().isGirl()) {
            mUserImage.setImageResource(R.drawable.girl);
        } else {
            mUserImage.setImageResource(R.drawable.boy);
        }
    }


    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    /**
     * One handler serves every listed row and branches on the view ID.
     */
    @OnClick({R.id.rl_user_info, R.id.my_report, R.id.pay_record, R.id.rl_setting, R.id.rl_my_card, R.id.rl_my_book, R.id.rl_safe_setting,R.id.rl_medical_insurance_account,
    R.id.rl_my_employment_card,R.id.rl_my_appointment_register,R.id.rl_suggestion})
    public void onClick(View view) {
        // A single Intent is shared by the branches that call setClass, while the others build
        // their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_my_appointment_register: //查询预约
                // Unclaimed users get the reminder dialog instead of the hospital picker.
                if (signStatus) {
                    intent.setClass(getActivity(), HospitalSelectActivity.class);
                    // Uses request code 1, and onActivityResult turns the chosen hospital into an
                    // appointment registration screen.
                    startActivityForResult(intent, 1);
                }else{
                    showRemindDialog();
                }
                break;
            case R.id.rl_user_info:
                intent.setClass(getContext(), PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.my_report:
                intent.setClass(getContext(), ReportActivity.class);
                startActivity(intent);
                break;
            case R.id.pay_record:
                intent.setClass(getContext(), MyPayRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_medical_insurance_account: //我的医保账户
                if (signStatus) {
                    intent.setClass(getContext(), SocialAccountActivity.class);
                    startActivity(intent);
                } else {
                    showRemindDialog();
                }
                break;
            case R.id.rl_setting:
                //更多设置
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.rl_suggestion:
                //意见与建议
                startActivity(new Intent(getActivity(), Suggestion.class));
                break;
            case R.id.rl_my_book:
                //我的证书
                intent.setClass(getContext(), ProfessionalTitleCertificateActivity.class);
                startActivity(intent);
                break;
            // The card code flow starts the polling timer before signToken, so pay results are
            // checked while the SDK page is open, and the token event (case 1000) then launches
            // the SDK.
            case R.id.rl_my_card:
                //生成电子社保码
                if (signStatus) {
                    if(mPayInfoTimer!=null){
                        mPayInfoTimer.start();
                    }
                    mActions.signToken();
                } else {
                    showRemindDialog(); //弹框，跳转去申请
                }
                break;
            case R.id.rl_safe_setting: //安全设置
                intent.setClass(getContext(), SafeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_employment_card:
                // Shows the card only for LICENSE_TAG "1" and passes the bean as the "bean" extra.
                // A null bean, when the query has not been answered yet, or any other tag leads to
                // the apply dialog instead.
                if (workCertificateBean != null && "1".equals(workCertificateBean.LICENSE_TAG)) {
                    startActivity(new Intent(getActivity(), EmploymentCardShow.class).putExtra("bean",workCertificateBean));//就业创业证
                } else {
                    new CommonDialog.Builder(getContext())
                            .setTitle("当前未查询到您的就业创业证")
                            .setTitleTextAlignment(Gravity.CENTER)
                            .setPositiveButton("在线申领", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(getActivity(), WorkCertificateApplyActivity.class));
                                }
                            })
                            .setNegativeButton("暂不申领", null)
                            .create()
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Its positive button calls signToken, the same path that opens the SDK, but it does not start
     * the polling timer.
     */
    private void showRemindDialog() {
        new CommonDialog.Builder(getContext())
                .setTitle("您尚未申领社保卡，申领电子社保卡后，可以生成电子社保码，可用于线上医保消费等功能，点击下方按钮立即申领")
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("立即申领", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.signToken();
                    }
                })
                .create()
                .show();
    }

    //显示电子社保卡
    public void showElectronicCard() {
        // Opens the card screen only when the permission check for "elec_card" returns true.
        if (FuncPermissionUtil.handlerFuncPermission(getActivity(), "elec_card"))
        {
            startActivity(new Intent(getActivity(), ElectronicSocialCardActivity.class));//电子社保卡

        }
    }


    /**
     * First maps the event type string to an int code and then dispatches on that code.
     * "request_start", "request_end" and "common_fail" map to 0, 1 and 2, and unknown types map to
     * -1000, and none of these codes has a case below, so such events are ignored here.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        final String eventType = changeEvent.getEventType();
            int event;
            switch (eventType) {
                case "request_start":
                    event=0;
                    break;
                case "request_end":
                    event=1;
                    break;
                case "common_fail":
                    event=2;
                    break;
                case "rest_js_signtoken":
                    event=1000;
                    break;
                case "rest/js/signUpload":
                    event=1001;
                    break;
                case "rest/js/authToken":
                    event=1002;
                    break;
                case "get_pay_info":
                    event = 1003;
                    break;
                case "QUERYEMPLOYMENTCARD":
                    event = 100;
                    break;
                default:
                    event=-1000;
                    break;
            }

            switch (event) {
                case 1000:
                    hideLoading(); //隐藏进度条
                    SignTokenBean signTokenBean = (SignTokenBean) changeEvent.getEventData();
                    // Builds the launch URL as the Biap main URL plus "?" plus the token. For
                    // example, a token "abc" gives "<mainUrl>?abc". Passing this fragment as the
                    // callback routes SDK results to onESSCResult.
                    EsscSDK.getInstance().startSdk(getActivity(), Biap.getInstance().getMainUrl() + "?" + signTokenBean.token, this);
                    break;
                case 1001:
                    hideLoading();
                    // Refreshes the cached status after an upload, so the gated rows unlock
                    // without waiting for the next onResume.
                    signStatus = MyApplication.getInstance().getSignStatus();
                    break;
                case 1002:
                    // Launches the SDK the same way as case 1000 but leaves the loading indicator
                    // as it is.
                    SignTokenBean signTokenBean1 = (SignTokenBean) changeEvent.getEventData();
                    EsscSDK.getInstance().startSdk(getActivity(), Biap.getInstance().getMainUrl() + "?" + signTokenBean1.token, this);
                    break;

                case 1003:
                    //核对个性化支付结果
                    LogUtils.i("onSceneResult------------22");

                    PayInfoBean payInfoBean = (PayInfoBean) changeEvent.getEventData();
                    // A null result returns early and leaves the timer running, so the next tick
                    // 1.5 s later asks again.
                    if (payInfoBean == null) {
                        return;
                    }

                    // MainActionsCreator.queryPayInfo has opened PayConfirmActivity with this
                    // result; polling stops and the SDK page closes.
                    mPayInfoTimer.cancel();
                    // Closes the SDK page once polling has been cancelled.
                    EsscSDK.getInstance().closeSDK();
                    break;
                case 100:
                    // Keeps the bean for later taps. INVISIBLE hides the badge but keeps its
                    // layout space.
                    workCertificateBean= (WorkCertificateBean) changeEvent.getEventData();
                    if ("1".equals(workCertificateBean.LICENSE_TAG)) {
                        img_employment.setVisibility(View.VISIBLE);
                    } else {
                        img_employment.setVisibility(View.INVISIBLE);
                    }
                break;
            }

    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Treats any OK result that carries data as a hospital choice read from the "Result"
        // extra. Request code 1 is the only one this fragment starts.
        if (resultCode == Activity.RESULT_OK && data != null) { //得到医院数据
            HospitalInfoBean Result = (HospitalInfoBean) data.getSerializableExtra("Result");//HospitalInfoBean
            // Saves the hospital as the current one for the whole app, then passes its hospital ID
            // and area ID to the registration screen.
            MyApplication.getInstance().setCurrentHospital(Result);
            Intent intent = new Intent();
            intent.setClass(getContext(), MyAppointmentRegisterActivity.class);
            intent.putExtra("hospitalId", Result.hospital_id);
            intent.putExtra("hospitalAreaId", Result.getHospitalAreaId());
            startActivity(intent);
        }
    }

    @Override
    public void onESSCResult(String json) {
        // Parses the SDK's JSON into a MoudleBean. A missing action type ends the handling.
        MoudleBean moudleBean = JSONObject.parseObject(json, MoudleBean.class);
        if (moudleBean.getActionType() == null) {
            return;
        }
        // Codes "001", "002", "003", "005" and "006" each forward the raw JSON to signUpload,
        // whose reply is event 1001, and record the code. "009" closes the SDK, and any other code
        // is ignored.
        switch (moudleBean.getActionType()) { //返回的类型
            case "001":
                mActions.signUpload(json);
                ActionType = moudleBean.getActionType() + "";
                break;
            case "002":
                mActions.signUpload(json);
                ActionType = moudleBean.getActionType() + "";
                break;
            case "003":
                mActions.signUpload(json);
                ActionType = moudleBean.getActionType() + "";
                break;
            case "005":
                mActions.signUpload(json);
                ActionType = moudleBean.getActionType() + "";
                break;
            case "006":
                mActions.signUpload(json);
                ActionType = moudleBean.getActionType() + "";
                break;
            case "009":
                EsscSDK.getInstance().closeSDK();
                break;
            default:
                break;

        }
    }
}
