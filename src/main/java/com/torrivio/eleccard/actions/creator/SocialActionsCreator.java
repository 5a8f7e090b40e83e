/*
 * Fetches social insurance records through ApiWrapper, one method per query, each forwarding the
 * same idNo, userId and cardNo unchanged. Every method dispatches "request_start", then either the
 * whole response bean under its own action type or "common_fail" with the server message, and
 * finally "request_end" from onFinish. Both "SUCCESS" and "success" count as success, and failures
 * are not logged.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.InsureRecordBean;
import com.torrivio.eleccard.model.TreatmentRecordBean;

/**
 * 社保相关 Action请求
 */

public class SocialActionsCreator extends BaseRxAction {
    public SocialActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    public void queryInsureRecord(String idNo, String userId, String cardNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryInsureRecord(idNo, userId, cardNo), new MyCallBack<InsureRecordBean>() {
            @Override
            public void onSuccess(String code, String msg, InsureRecordBean response) {
                // Any other code, such as "FAIL", sends msg as the error text instead of the bean.
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_insure_record", "success_data", response);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport failures share the "common_fail" action with rejected responses, so
                // listeners cannot tell the two apart by action type.
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Parses into the same InsureRecordBean and dispatches the same "action_query_insure_record"
     * type as queryInsureRecord. A listener therefore cannot tell from the action which query
     * produced the data; only the ApiWrapper endpoint differs.
     */
    public void queryIncrementRecord(String idNo, String userId, String cardNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryIncrementRecord(idNo, userId, cardNo), new MyCallBack<InsureRecordBean>() {
            @Override
            public void onSuccess(String code, String msg, InsureRecordBean response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_insure_record", "success_data", response);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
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
     * Same flow with a TreatmentRecordBean, reported under its own action type
     * "action_query_treatment_record".
     */
    public void getTreatmentRecord(String idNo, String userId, String cardNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getTreatmentRecord(idNo, userId, cardNo), new MyCallBack<TreatmentRecordBean>() {
            @Override
            public void onSuccess(String code, String msg, TreatmentRecordBean response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("action_query_treatment_record", "success_data", response);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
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
}
