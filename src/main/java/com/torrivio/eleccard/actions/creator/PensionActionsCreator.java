/*
 * Queries the social-security account, its details and its consumption records from the server,
 * turning each reply into a Dispatcher action. Every method follows one pattern: it dispatches
 * "request_start", calls ApiWrapper, and on a "SUCCESS" or "success" code dispatches a named
 * action carrying the body under "success_data". Otherwise it dispatches "common_fail" with the
 * server message, and "request_end" comes from onFinish. The methods share no state and can be
 * called in any order.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PensionAccountBean;
import com.torrivio.eleccard.model.PersonalAccountBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.SocialConsumeRecordBean;
import com.torrivio.eleccard.model.SocialPayRecordBean;

/**
 * 电子社保卡余额 社保查询
 */

public class PensionActionsCreator extends BaseRxAction {
    public PensionActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 从服务器拿签名
     */
    public void authToken() {
        // Same request and actions as authToken in PayActionsSecondCreator, so listeners of
        // "rest/js/authToken" react to either one.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().authToken(), new MyCallBack<SignTokenBean>() {
            @Override
            public void onSuccess(String code, String msg, SignTokenBean data) {
                LogUtils.d("onSuccess:" + code);
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/js/authToken", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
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
     * 个人账户查询
     */
    public void queryPensionAccount() {
        mDispatcher.dispatch("request_start");
        // The reply goes out as "action_query_pension_account", the same name
        // PersonalInfoActionsCreator uses for this request.
        addSubscription(ApiWrapper.getInstance().queryPensionAccount(), new MyCallBack<PensionAccountBean>() {
            @Override
            public void onSuccess(String code, String msg, PensionAccountBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_pension_account", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A transport failure and a rejected code both end as "common_fail", so listeners
                // cannot tell them apart.
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }



    /**
     * 个人账户信息查询
     */
    public void queryPersonalAccount() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPersonalAccount(), new MyCallBack<PersonalAccountBean>() {
            @Override
            public void onSuccess(String code, String msg, PersonalAccountBean data) {
                // Only "SUCCESS" and "success" pass; any other casing or code drops the body and
                // reports the message.
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_personal_account", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 医保帐户明细查询
     */
    public void querySocialAccountDetail(int count) {
        mDispatcher.dispatch("request_start");
        // count is passed unchanged to queryYBZHMX; nothing here checks its range.
        addSubscription(ApiWrapper.getInstance().queryYBZHMX(count), new MyCallBack<SocialPayRecordBean>() {
            @Override
            public void onSuccess(String code, String msg, SocialPayRecordBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("query_social_account_detail", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     *社保消费记录明细查询
     */
    public void querySocialConsumeRecord(int start, int end) {
        mDispatcher.dispatch("request_start");
        // start and end go straight to queryYbzhXfjl as the record range; nothing here checks that
        // start is not past end.
        addSubscription(ApiWrapper.getInstance().queryYbzhXfjl(start, end), new MyCallBack<SocialConsumeRecordBean>() {
            @Override
            public void onSuccess(String code, String msg, SocialConsumeRecordBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_social_consume", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
