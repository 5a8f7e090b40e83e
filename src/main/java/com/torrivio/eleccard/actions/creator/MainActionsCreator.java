/*
 * Turns each user action on the main screens into one network request and reports the outcome as
 * dispatcher events that stores and views listen for. Each method dispatches request_start, hands
 * an ApiWrapper observable and a MyCallBack to addSubscription, and dispatches request_end from
 * onFinish; queryPayInfo is the one method that sends neither. Success is judged in two layers:
 * the response's msg must read as success, and for several endpoints a code in the body must also
 * match, else a common_fail event carries responseCode, info or codeMessage. A few callbacks also
 * change shared state: the sign status, the cached avatar path, and the pay-info timer in
 * HomeFragment.
 */
package com.torrivio.eleccard.actions.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean;
import com.torrivio.eleccard.model.BRCommonBean2;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.model.MenuBean;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.ProfessionalTitleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.UserPic;
import com.torrivio.eleccard.views.activities.PayConfirmActivity;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBeanData;
import com.torrivio.eleccard.views.fragments.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Holds no state of its own; results leave through mDispatcher, inherited from BaseRxAction along
 * with addSubscription, or for a few calls through MyApplication and HomeFragment state, so a
 * caller builds one with the screen's Dispatcher and reads results from the events it dispatches.
 */
public class MainActionsCreator extends BaseRxAction {

    public MainActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //查询支付信息
    public void queryPayInfo(final Context context){
        // Sends no request_start or request_end, so listeners keyed on those events see nothing
        // for this query.
        addSubscription(ApiWrapper.getInstance().queryPayInfo(), new MyCallBack<PayInfoBean>() {
            @Override
            public void onSuccess(String msg, String responseCode,final PayInfoBean data) {

                // Only an exact uppercase SUCCESS counts here; any other msg, and every failure,
                // leaves the timer running and the screen unchanged, since onFailure and onFinish
                // are empty.
                if (msg.equals("SUCCESS")){
                    // The bean goes out twice: as get_pay_info for dispatcher listeners and as the
                    // pay_info extra for PayConfirmActivity, so PayInfoBean has to be Parcelable
                    // or Serializable for putExtra to accept it.
                    mDispatcher.dispatch("get_pay_info","success_data",data);

                    //移除计时器
                    HomeFragment.mPayInfoTimer.cancel();
                    //跳转支付确认页面
                    Intent intent = new Intent(context, PayConfirmActivity.class);
                    intent.putExtra("pay_info",data);
                    context.startActivity(intent);

                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 签章信息-签写密码凭据
     */
    public void signToken() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().signToken(), new MyCallBack<SignTokenBean>() {
            @Override
            public void onSuccess(String msg, String responseCode, SignTokenBean data) {
                LogUtils.d("onSuccess:" + msg);
                // Accepts SUCCESS or success exactly; a mixed-case value such as Success falls to
                // the else branch and is reported as common_fail with responseCode, not msg, as
                // the error text.
                if (msg.equals("SUCCESS") || msg.equals("success")) {
                    mDispatcher.dispatch("rest_js_signtoken","success_data",data);
                }else{
                    mDispatcher.dispatch("common_fail","error_msg",responseCode);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                // onFailure ends in the same common_fail event as a rejected msg; only the
                // error_msg text differs between the two.
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 签章信息-上传签名、签章图片
     */
    public void signUpload(String signData) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().signUpload(signData), new MyCallBack<Object>() {
            @Override
            public void onSuccess(String msg, String responseCode, Object data) {
                LogUtils.d("onSuccess:" + msg);
                // The local sign status flips to Y only when the server accepts the upload, and it
                // is set before rest/js/signUpload is dispatched, so a listener reading
                // MyApplication's sign status while handling that event already sees Y.
                if (msg.equals("SUCCESS") || msg.equals("success")) {

                    //请求成功后更改前台的签章状态为Y
                    MyApplication.getInstance().setSignStatus("Y");
                    mDispatcher.dispatch("rest/js/signUpload","success_data",data);
                } else{
                    mDispatcher.dispatch("common_fail","error_msg",responseCode);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 签章信息-签写密码确认
     */
    public void authToken() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().authToken(), new MyCallBack<SignTokenBean>() {
            @Override
            public void onSuccess(String msg, String responseCode, SignTokenBean data) {
                LogUtils.d("onSuccess:" + msg);
                if (msg.equals("SUCCESS") || msg.equals("success")) {
                    // Event names here follow the endpoint path with slashes, unlike
                    // rest_js_signtoken used by signToken, so a store must register each spelling
                    // exactly as written.
                    mDispatcher.dispatch("rest/js/authToken","success_data",data);
                }else{
                    mDispatcher.dispatch("common_fail","error_msg",responseCode);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取用户头像
     */
    public void getUserHeader() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getUserPic(), new MyCallBack<UserPic>() {
            @Override
            public void onSuccess(String msg, String responseCode, UserPic data) {
                // Success is judged by the body alone: msg is not checked, and the avatar is saved
                // only when code is 1 and pic holds text; otherwise nothing is written and no
                // event besides request_start and request_end is sent.
                if(data != null && "1".equals(data.code) && !TextUtils.isEmpty(data.pic)){
                    // The avatar always goes to the same file name under Constants.PICPATH, so
                    // each fetch replaces the previous image instead of adding a new file.
                    String picPath = Constants.PICPATH + "userpic.jpg";
                    // picUrl is set before the file is written, and cleared again when decoding or
                    // writing fails.
                    MyApplication.getInstance().getLoginInfo().picUrl = picPath;
                    File file = new File(picPath);
                    if (file.exists()){
                        file.delete();
                    }
                    // Any exception from creating, decoding or writing lands in the catch below;
                    // Base64.decode throws IllegalArgumentException on malformed input, which is
                    // caught as well because the catch takes Exception.
                    try {
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            fileOutputStream.write(Base64.decode(data.pic, Base64.DEFAULT));
                            fileOutputStream.flush();
                        } finally {
                            // The inner finally closes the stream even when write or flush throws,
                            // before the outer catch clears picUrl.
                            fileOutputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplication.getInstance().getLoginInfo().picUrl = "";
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failed request is only logged: picUrl keeps whatever value it had before, and
                // no common_fail event is sent.
                LogUtils.d("onFailure:" + errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询专业职称表
     */
    public void qryUserTitle() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryUserTitle(), new MyCallBack<CommonListResponse<ProfessionalTitleBean>>() {
            @Override
            public void onSuccess(String msg, String responseCode, CommonListResponse<ProfessionalTitleBean> data) {
                if (msg.equals("SUCCESS") || msg.equals("success")) {
                    // Listeners receive the list inside the response under success_data, not the
                    // CommonListResponse wrapper.
                    mDispatcher.dispatch("action_url_usertitlequery","success_data",data.list);
                }else{
                    mDispatcher.dispatch("common_fail","error_msg",responseCode);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取个人中心接口菜单
     */
    public void getAppPersonMenu() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getAppPersonMenu(), new MyCallBack<MenuBean>() {
            @Override
            public void onSuccess(String msg, String responseCode, MenuBean data) {
                if (msg.equals("SUCCESS") || msg.equals("success")) {
                    mDispatcher.dispatch("rest/setup/getAppPersonMenu","success_data",data);
                }else{
                    mDispatcher.dispatch("common_fail","error_msg",responseCode);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                // Unlike the rest of this class, a failed request here dispatches unique_fail,
                // while a non-success msg still dispatches common_fail, so listeners must handle
                // both to cover every error of this call.
                mDispatcher.dispatch("unique_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    // 查询就业证
    public void queryEmploymentCard(){
        mDispatcher.dispatch("request_start");
        // Builds the shared work-center request with functionCode queryEmploymentCard, asking for
        // page 1 with page size 5; the paging values travel as strings.
        WorkCenterRequestPara workCenterRequestPara = new WorkCenterRequestPara();
        workCenterRequestPara.functionCode = "queryEmploymentCard";
        workCenterRequestPara.pageSize="5";
        workCenterRequestPara.pageNumber="1";
        addSubscription(ApiWrapper.getInstance().workCommFun(workCenterRequestPara)
                , new MyCallBack<WorkCertificateBean>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, WorkCertificateBean data) {
                        // msg is compared ignoring case, so SUCCESS, success and Success all pass;
                        // the body's code must then be 0, and a non-zero code reports the server's
                        // codeMessage rather than responseCode.
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("0".equals(data.code)){
                                mDispatcher.dispatch("QUERYEMPLOYMENTCARD", "success_data", data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.codeMessage);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    // 获取PDF地址
    public void getPDFUrl(String bizid,String bizType){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getCbzm(bizid,bizType)
                , new MyCallBack<BRCommonBean2>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, BRCommonBean2 data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            // Both codes must match: tradeCode 00 and busiCode 0000. A response
                            // with tradeCode 00 but busiCode 0001, for example, is reported
                            // through common_fail using the bean's info text.
                            if ("00".equals(data.tradeCode) && "0000".equals(data.busiCode)){
                                mDispatcher.dispatch("ACTION_GETPDFURL", "success_data", data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.info);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    // 发送邮箱
    public void sendEmail(String email,String bizid,String bizType){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().sendEmail(email,bizid,bizType)
                , new MyCallBack<BRCommonBean2>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, BRCommonBean2 data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("00".equals(data.tradeCode) && "0000".equals(data.busiCode)){
                                // A successful send dispatches the whole bean as
                                // ACTION_SEND_EMAIL; the email, bizid and bizType go only to
                                // ApiWrapper and are not echoed in the event.
                                mDispatcher.dispatch("ACTION_SEND_EMAIL", "success_data", data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.info);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Uses the same checks and the same ACTION_GETPDFURL event as getPDFUrl, so a store registered
     * for that event receives this result too and cannot tell from the event type which request
     * produced it.
     */
    public void getGrqydJpgUrl(String grbh){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getGrqyd(grbh)
                , new MyCallBack<BRCommonBean2>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, BRCommonBean2 data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("00".equals(data.tradeCode) && "0000".equals(data.busiCode)){
                                mDispatcher.dispatch("ACTION_GETPDFURL", "success_data", data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.info);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Takes no arguments and dispatches the whole BRCommonBean as ACTION_GETDAADDR once tradeCode
     * is 00 and busiCode is 0000; other codes report the bean's info text.
     */
    public void getDaAddr() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getDaAddr()
                , new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, BRCommonBean data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("00".equals(data.tradeCode) && "0000".equals(data.busiCode)){
                                mDispatcher.dispatch("ACTION_GETDAADDR", "success_data", data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.info);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    // 数据字典
    public void dataDictionary(final String AAA100, String aaa102) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara workCenterRequestPara = new WorkCenterRequestPara();
        workCenterRequestPara.functionCode = "dataDictionary";
        // AAA100 is declared final because the anonymous callback captures it to echo it back in
        // the success event.
        workCenterRequestPara.AAA100 = AAA100;
        workCenterRequestPara.AAA102 = aaa102;
        addSubscription(ApiWrapper.getInstance().workFuncData(workCenterRequestPara)
                , new MyCallBack<WorkCertificateBeanData<LocalEntreBean>>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, WorkCertificateBeanData<LocalEntreBean> data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("0".equals(data.code)){
                                // Dispatches the inner data list with a second key, AAA100,
                                // carrying the requested code, so a listener that asked for
                                // several dictionaries can tell which one each result belongs to.
                                mDispatcher.dispatch("ACTION_DATADICTIONARY", "success_data", data.data,"AAA100",AAA100);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.codeMessage);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                        // After request_end, onFinish also sends send_code_succeed_end; tbxb and
                        // tbxbSearh do the same, and no other method in this class does.
                        mDispatcher.dispatch("send_code_succeed_end");
                    }
                });
    }

    public void tbxb(String cardId, String aaa102) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().tbxb(cardId,aaa102)
                , new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, BRCommonBean data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("00".equals(data.tradeCode) && "0000".equals(data.busiCode)){
                                // Sends data.data, the payload inside the bean, rather than the
                                // bean itself as getDaAddr does, and on a code mismatch reports
                                // codeMessage where getDaAddr reports info.
                                mDispatcher.dispatch("ACTION_APPLYTBXB", "success_data", data.data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.codeMessage);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                        mDispatcher.dispatch("send_code_succeed_end");
                    }
                });
    }

    /**
     * Shares tbxb's checks and its three closing events, but takes no arguments and reports the
     * payload as ACTION_SEARCHTBXB.
     */
    public void tbxbSearh() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().tbxbSearh()
                , new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String msg, String responseCode, BRCommonBean data) {
                        if ("success".equalsIgnoreCase(msg)) {
                            if ("00".equals(data.tradeCode) && "0000".equals(data.busiCode)){
                                mDispatcher.dispatch("ACTION_SEARCHTBXB", "success_data", data.data);
                            }else{
                                mDispatcher.dispatch("common_fail","error_msg",data.codeMessage);
                            }
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",responseCode);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtils.d("onFailure:" + errMsg);
                        mDispatcher.dispatch("common_fail","error_msg",errMsg);
                    }
                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                        mDispatcher.dispatch("send_code_succeed_end");
                    }
                });
    }
}
