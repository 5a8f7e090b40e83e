/*
 * Drives the registration and appointment flow through ApiWrapper, sending the results to the
 * dispatcher. It fetches a social card number and payment info, books a real-time registration,
 * cancels registrations or appointments, and lists recent records. Each method dispatches
 * "request_start" before subscribing. The two lookup methods report errors as "unique_fail" and
 * leave onFinish empty, while the rest use "common_fail" and send "request_end" from onFinish.
 * Methods ending in z mirror their counterparts but call the matching z-suffixed ApiWrapper
 * endpoint, with identical handling.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.DateUtils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.RegisterRealTimeBean;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;

/**
 * 预约挂号业务的Actions
 *
 */

public class SubRegInfoActionsCreator extends BaseRxAction{

    public SubRegInfoActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取社保卡号
     */
    public void getSocialCard(){
        // This call never dispatches "request_end" itself, since its onFinish below is empty.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().getSocialNumber(), new MyCallBack<SocialNumberBean>() {
            @Override
            public void onSuccess(String code, String msg, SocialNumberBean response) {
                // Only the exact code "FAIL" is an error. A null, empty or any other code,
                // including "success", dispatches the SocialNumberBean under "get_card".
                if (!TextUtils.isEmpty(code) && "FAIL".equals(code)) {
                    mDispatcher.dispatch("unique_fail", "error_msg",msg);
                } else {
                    mDispatcher.dispatch("get_card", "success_data", response);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Network failures also use "unique_fail" rather than "common_fail", which keeps
                // this lookup's errors on a separate action.
                mDispatcher.dispatch("unique_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     *获取支付方式
     */
    public void getMedicare(String idCard,String mdtrtCertNo,String mdtrtCertType,String idNo,String hosptId){
        // The five identifiers go unchanged to ApiWrapper.getMedicare. The FAIL-only error check
        // and the empty onFinish follow getSocialCard, with "get_pay_info" as the success action.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().getMedicare(idCard,mdtrtCertNo,mdtrtCertType,idNo,hosptId), new MyCallBack<PayInfoBean>() {
            @Override
            public void onSuccess(String code, String msg, PayInfoBean response) {
                if (!TextUtils.isEmpty(code) && "FAIL".equals(code)) {
                    mDispatcher.dispatch("unique_fail", "error_msg",msg);
                } else {
                    mDispatcher.dispatch("get_pay_info", "success_data", response);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("unique_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 实时预约挂号
     */
    public void addSubscriptionRealTime(RegisterRealTimeBean bean){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addSubscriptionRealTime(bean),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean response) {
                        // Unlike the cancel methods, success here requires the code to equal
                        // lowercase "success" exactly; "SUCCESS" or an empty code is reported as
                        // "common_fail".
                        if(code.equals("success")){
                            mDispatcher.dispatch("action_get_appoint","success_data",response);
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",msg);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");

                    }
                });
    }

    /**
     * 实时预约挂号取消
     */
    public void cancelReg(String userId,String orderNo){
        // cancelReg is the only cancel method that reports "cancel_register". cancelRegz,
        // cancelSub and cancelSubz all report "cancel_subscription", so listeners for that action
        // receive results from three different endpoints.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelRegister(userId,orderNo),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean response) {
                        // As in the lookups, only "FAIL" counts as failure, so a response with any
                        // other code, even an empty one, is dispatched as success.
                        if (!TextUtils.isEmpty(code) && "FAIL".equals(code)) {
                            mDispatcher.dispatch("common_fail","error_msg",msg);
                        } else {
                            mDispatcher.dispatch("cancel_register","success_data",response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * Same handling as cancelReg, except that it calls cancelRegisterz and reports
     * "cancel_subscription" rather than "cancel_register".
     */
    public void cancelRegz(String userId,String orderNo){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelRegisterz(userId,orderNo),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean response) {
                        if (!TextUtils.isEmpty(code) && "FAIL".equals(code)) {
                            mDispatcher.dispatch("common_fail","error_msg",msg);
                        } else {
                            mDispatcher.dispatch("cancel_subscription","success_data",response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 取消预约
     * @param userId
     * @param orderNo
     */
    public void cancelSub(String userId,String orderNo){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelSubscription(userId, orderNo),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean response) {
                        if (!TextUtils.isEmpty(code) && "FAIL".equals(code)) {
                            mDispatcher.dispatch("common_fail","error_msg",msg);
                        } else {
                            mDispatcher.dispatch("cancel_subscription","success_data",response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                }
        );
    }

    /**
     * 取消预约
     * @param userId
     * @param orderNo
     */
    public void cancelSubz(String userId,String orderNo){
        mDispatcher.dispatch("request_start");
        // Identical to cancelSub apart from the cancelSubscriptionz endpoint it calls.
        addSubscription(ApiWrapper.getInstance().cancelSubscriptionz(userId,orderNo),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(String code, String msg, SubscriptionRegisterInfoBean response) {
                        if (!TextUtils.isEmpty(code) && "FAIL".equals(code)) {
                            mDispatcher.dispatch("common_fail","error_msg",msg);
                        } else {
                            mDispatcher.dispatch("cancel_subscription","success_data",response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                }
        );
    }
    /**
     * The query window is rebuilt on every call from DateUtils. beginTime comes from
     * getDateBeforNumber(1) and endTime from addDay(6) formatted by dateToStr. Both are sent along
     * with the five caller arguments.
     */
    public void querySubRegHistory(String patientNo,String idCard,String idNo,String userId,String branchOrgId) {
        String beginTime=DateUtils.getDateBeforNumber(1);
        String endTime=DateUtils.dateToStr(DateUtils.addDay(6));
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryRegisterList(patientNo, idCard, idNo, userId, branchOrgId, beginTime, endTime),
                new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<SubscriptionRegisterInfoBean> response) {
                        // No code is checked here: every onSuccess dispatches response.list,
                        // whatever code the server returned.
                        mDispatcher.dispatch("get_sub_reg_history", "success_data", response.list);

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });

    }
    /**
     * Builds the same date window as querySubRegHistory and dispatches the same
     * "get_sub_reg_history" action, differing only in calling queryRegisterListz.
     */
    public void querySubRegHistoryz(String patientNo,String idCard,String idNo,String userId,String branchOrgId) {
        String beginTime=DateUtils.getDateBeforNumber(1);
        String endTime=DateUtils.dateToStr(DateUtils.addDay(6));
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryRegisterListz(patientNo, idCard, idNo, userId, branchOrgId, beginTime, endTime),
                new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
                    @Override
                    public void onSuccess(String code, String msg, CommonListResponse<SubscriptionRegisterInfoBean> response) {
                        mDispatcher.dispatch("get_sub_reg_history", "success_data", response.list);

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        // As in the other non-lookup methods, "request_end" comes only from
                        // onFinish, never from the success or failure branches.
                        mDispatcher.dispatch("request_end");
                    }
                });

    }
}
