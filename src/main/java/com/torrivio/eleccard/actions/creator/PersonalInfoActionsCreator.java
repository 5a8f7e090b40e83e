/*
 * Fetches the same account as PensionActionsCreator.queryPensionAccount and dispatches the same
 * actions. On a "SUCCESS" or "success" code it sends "action_query_pension_account" with the body;
 * otherwise it sends "common_fail". "request_start" and "request_end" wrap the call.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PensionAccountBean;

public class PersonalInfoActionsCreator extends BaseRxAction{
    public PersonalInfoActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 个人账户查询
     */
    public void queryPensionAccount() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPensionAccount(), new MyCallBack<PensionAccountBean>() {
            @Override
            public void onSuccess(String code, String msg, PensionAccountBean data) {
                // Any other code, even with a body present, counts as failure and the body is
                // dropped.
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_pension_account", "success_data", data);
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
