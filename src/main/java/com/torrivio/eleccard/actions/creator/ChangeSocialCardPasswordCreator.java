/*
 * Runs the social-card account settings as remote calls through the ApiWrapper singleton: the
 * password-free payment amount, the payment password, the bound mobile number, card status,
 * locking, temporary loss and token authorisation. Each method dispatches request_start, registers
 * the call with a MyCallBack through the inherited addSubscription, and answers through dispatcher
 * events: its own action name with success_data when status is SUCCESS or success, common_fail
 * with error_msg otherwise or on failure, and request_end in onFinish. resetPwd and sendVerifyCode
 * check their input first and return with a lone common_fail before request_start, so no
 * request_end follows those rejections.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.request.CommonParams;
import appframe.network.request.SetNoPwdParams;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.SocialCardManagerBean;

public class ChangeSocialCardPasswordCreator extends BaseRxAction {


    /**
     * Hands the dispatcher to BaseRxAction; every callback below dispatches through the inherited
     * mDispatcher.
     */
    public ChangeSocialCardPasswordCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询免密码设置
     */
    public void qryNoPwdAmount() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryNoPwd(),
                new MyCallBack<SetNoPwdParams>() {
                    @Override
                    public void onSuccess(String status, String code, SetNoPwdParams params) {
                        // Only the exact spellings SUCCESS and success pass; a status such as
                        // Success falls to common_fail, which carries the second callback argument
                        // as its error text rather than a readable message.
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_microPaySettingQuery","success_data",params);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        // The failure message is logged first and then forwarded unchanged, so the
                        // UI shows the same text that lands in the log.
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }

    /**
     * 设置免密码额度，关闭时不传额度
     */
    public void setNoPwdAmount(boolean flag, String amt, String pwd) {
        mDispatcher.dispatch("request_start");
        // flag decides both the switch value and whether an amount is sent: flag true with amt
        // "200" sends ("1", "200", pwd), flag false sends ("0", "", pwd) whatever amt holds. pwd
        // is passed as given, whereas resetPwd hashes its passwords first.
        addSubscription(ApiWrapper.getInstance().setNoPwd(flag ? "1" : "0", flag ? amt : "", pwd),
                new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String status, String code, BRCommonBean brCommonBean) {
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_microPaySetting","success_data",brCommonBean);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });


    }

    /**
     * 修改社保卡支付密码
     */
    public void resetPwd(String orgPwd, String newPwd,String newPwd2) {
        // The length test measures the trimmed text, so " 123456" with a leading space passes, yet
        // the untrimmed orgPwd is what gets hashed below.
        if (TextUtils.isEmpty(orgPwd) || orgPwd.trim().length() != 6) {
            mDispatcher.dispatch("common_fail", "error_msg","请输入长度6位的原支付密码");
            return;
        }
        // Same rule for the new password: non-empty and six characters after trimming, checked
        // before the two entries are compared.
        if (TextUtils.isEmpty(newPwd) || newPwd.trim().length() != 6) {
            mDispatcher.dispatch("common_fail", "error_msg","请输入长度6位的密码");
            return;
        }
        // newPwd is known to be non-null here, so equals cannot throw; a null newPwd2 simply fails
        // the comparison and stops the request.
        if (!newPwd.equals(newPwd2)) {
            mDispatcher.dispatch("common_fail", "error_msg","两次密码输入不一致，请重新输入");
            return;
        }
        // Reached only after all three checks pass, which keeps request_start and request_end
        // paired for the network call alone.
        mDispatcher.dispatch("request_start");
        // Both passwords go through MD5Utils.Md5 before being handed to ApiWrapper; newPwd2 served
        // only for confirmation and is not sent.
        addSubscription(ApiWrapper.getInstance().modifyECardPwd(MD5Utils.Md5(orgPwd),MD5Utils.Md5(newPwd)),
                new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String status, String message, BRCommonBean brCommonBean) {
                        // Here the second callback argument is named message and forwarded as the
                        // error text; the other callbacks forward the same position under the name
                        // code.
                        if(status.equals("SUCCESS") || status.equals("success")){
                            mDispatcher.dispatch("action_reset_pwd","success_data",brCommonBean);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg",message);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail","error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 查询绑定的手机号
     */
    public void sbkMobileQuery() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().sbkMobileQuery(),
                new MyCallBack<CommonParams>() {
                    @Override
                    public void onSuccess(String status, String code, CommonParams params) {
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_sbkMobileQuery","success_data",params);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }

    /**
     * 获取验证码
     */
    public void sendVerifyCode(String mobile,String optType) {
        // An empty or null mobile is rejected before the format check, so matches is never called
        // on null.
        if (TextUtils.isEmpty(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        // The pattern demands exactly 11 digits starting with 1: 12345678901 passes, while
        // 1234567890 (10 digits) and 22345678901 (leading 2) fail with the format message.
        if (!mobile.matches("^[1][0-9][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号格式不正确");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getValidCode(mobile,optType),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String status, String code, Object object) {
                        if(status.equals("SUCCESS") || status.equals("success")){
                            // The success payload is the status string itself rather than the
                            // response object, so listeners receive SUCCESS or success.
                            mDispatcher.dispatch("action_send_code", "success_data", status);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", code);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);

                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }

    /**
     * 重置绑定的手机号
     */
    public void sbkMobileChange(String mobile,String code,String token) {
        mDispatcher.dispatch("request_start");
        // mobile, code and token are sent unchanged; there is no local format check here, unlike
        // sendVerifyCode.
        addSubscription(ApiWrapper.getInstance().sbkMobileChange(mobile,code,token),
                new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String status, String code, BRCommonBean brCommonBean) {
                        // Inside onSuccess the parameter code shadows the method's code argument,
                        // so common_fail carries the server's value, not the verification code the
                        // user entered.
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_sbkMobileChange","success_data",brCommonBean);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 查询社保卡状态
     */
    public void sbkStatusQuery() {
        mDispatcher.dispatch("request_start");
        // Both this query and lockESocialCard deliver a SocialCardManagerBean, so listeners tell
        // them apart only by the event name.
        addSubscription(ApiWrapper.getInstance().sbkStatusQuery(),
                new MyCallBack<SocialCardManagerBean>() {
                    @Override
                    public void onSuccess(String status, String code, SocialCardManagerBean params) {
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_sbkStatusQuery","success_data",params);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }

    /**
     * 锁定电子社保卡
     */
    public void lockESocialCard(String cardNo) {
        mDispatcher.dispatch("request_start");
        // cardNo is forwarded as given with no emptiness check; an invalid value is left for the
        // server to reject through common_fail.
        addSubscription(ApiWrapper.getInstance().lockESocialCard(cardNo),
                new MyCallBack<SocialCardManagerBean>() {
                    @Override
                    public void onSuccess(String status, String code, SocialCardManagerBean params) {
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_lockESocialCard","success_data",params);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }

    /**
     * 临时挂失社保卡
     */
    public void sbkTemporaryLoss() {
        mDispatcher.dispatch("request_start");
        // Takes no card argument, so the card being reported is whichever one ApiWrapper's request
        // identifies.
        addSubscription(ApiWrapper.getInstance().sbkTemporaryLoss(),
                new MyCallBack<BRCommonBean>() {
                    @Override
                    public void onSuccess(String status, String code, BRCommonBean params) {
                        if(status.equals("SUCCESS") || status.equals("success"))
                            mDispatcher.dispatch("action_sbkTemporaryLoss","success_data",params);
                        else
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Fetches a SignTokenBean; unlike the other methods, its success event is named after a REST
     * path, rest/js/authToken, and the raw status is logged before it is inspected.
     */
    public void authToken() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().authToken(),
                new MyCallBack<SignTokenBean>() {
                    @Override
                    public void onSuccess(String status, String code, SignTokenBean params) {
                        LogUtils.d("onSuccess:" + status);
                        if (status.equals("SUCCESS") || status.equals("success")) {
                            mDispatcher.dispatch("rest/js/authToken", "success_data", params);
                        }else {
                            mDispatcher.dispatch("common_fail", "error_msg",code);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.d("onFailure:" + msg);
                        mDispatcher.dispatch("common_fail", "error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

}
