/*
 * Loads a patient's paid outpatient orders and the details of one order. Each query dispatches its
 * list, or "common_fail" with the message, between "request_start" and "request_end" on the shared
 * Dispatcher.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.model.databean.OutpatientPayDetailBean;

/**
 * 缴费记录
 */

public class PayRecordActionsCreator extends BaseRxAction {
    public PayRecordActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void queryOutpatientPayRecord(){
        mDispatcher.dispatch("request_start");
        // Hospital id and patient id are read from MyApplication at call time, so a current
        // hospital and login info must already be set; the literal "1" and null are passed through
        // as they stand.
        addSubscription(ApiWrapper.getInstance().queryPaidOrder(MyApplication.getInstance().getCurrentHospital().hospital_id, "1", MyApplication.getInstance().getLoginInfo().patientId, null), new MyCallBack<CommonListResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(String errorCode, String msg, CommonListResponse<OrderInfoBean> data) {
                // Only the list inside CommonListResponse is dispatched, and onSuccess makes no
                // code check.
                mDispatcher.dispatch("query_pay_record", "success_data", data.list);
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

    public void qryOutpatientPaidDetails(String tradeNo, String actionName){
        mDispatcher.dispatch("request_start");
        // Uses the same current hospital, literal "1" and patient id as queryOutpatientPayRecord,
        // narrowed by tradeNo and actionName.
        addSubscription(ApiWrapper.getInstance().qryOutpatientPaidDetails(MyApplication.getInstance().getCurrentHospital().hospital_id,"1", MyApplication.getInstance().getLoginInfo().patientId,tradeNo,actionName), new MyCallBack<CommonListResponse<OutpatientPayDetailBean>>() {
            @Override
            public void onSuccess(String errorCode, String msg, CommonListResponse<OutpatientPayDetailBean> data) {
                // Details go out under their own action name, so listeners of "query_pay_record"
                // are not triggered by a detail reply.
                mDispatcher.dispatch("query_pay_record_details", "success_data", data.list);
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
