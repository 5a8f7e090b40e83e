/*
 * Runs inpatient requests against the backend and turns each answer into dispatcher actions: a
 * one-day expense list, prepaid records, and the status of an inpatient payment order. Each
 * request is bracketed by "request_start" and "request_end" actions, and errors go out as
 * "common_fail" or, for orders, "pay_failed". Order status polling loops through a Handler. A
 * pending status posts a delayed message, and its handler calls queryOrderStatus again with the
 * same trade number. The instance's counters bound how many rounds run before a final failure is
 * dispatched.
 */
package com.torrivio.eleccard.actions.creator;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DayExpenseBean;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.model.databean.PrepaidRecordBean;

public class InpatientActionsCreator extends BaseRxAction {

    /**
     * Caps re-queries for statuses "6" and "1", which share this counter. Both counters are reset
     * when a query chain ends, that is when no re-query is pending after an answer, or it fails.
     */
    int mQueryOrderStatusTimes = 0;
    /**
     * Caps re-queries for status "2" and is kept apart from the counter above, so both limits run
     * independently within one chain.
     */
    int mOrderStatusTimes = 0;

    // Re-queries the order status for the trade number carried in msg.obj
    private Handler mHandler2 = new Handler(){
        // The hospital id is read from the application's current hospital when the message runs,
        // not taken from the call that started polling.
        @Override
        public void handleMessage(Message msg) {
            queryOrderStatus(MyApplication.getInstance().getCurrentHospital().hospital_id,
                    (String)msg.obj);
        }
    };

    public InpatientActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询单日消费清单
     */
    public void queryOneDay(final String hospitalId, String address,String hisType){
        // Paired with the "request_end" dispatched from onFinish, so listeners can show and hide
        // progress around the call.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryOneDay(hospitalId,address,hisType),new MyCallBack<CommonListResponse<DayExpenseBean>>(){
            @Override
            public void onSuccess(String code, String message, CommonListResponse<DayExpenseBean> object) {
                // Only the code "success" forwards the list; any other code sends the server
                // message on as a common failure.
                if (code.equals("success")) {
                    mDispatcher.dispatch("get_one_day", "success_data", object);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 预存记录查询
     * @param hospitalId 医院ID
     */
    public void qryPrepaidRecord(final String hospitalId, String address,String hisType){

        mDispatcher.dispatch("request_start");

        // Same flow as queryOneDay, but the success payload is a single PrepaidRecordBean sent
        // under "get_prepaid_record".
        addSubscription( ApiWrapper.getInstance().qryPrepaidRecord(hospitalId,address,hisType),new MyCallBack<PrepaidRecordBean>(){

            @Override
            public void onSuccess(String code, String message, PrepaidRecordBean object) {
                if (code.equals("success")) {
                    mDispatcher.dispatch("get_prepaid_record", "success_data", object);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 住院订单状态查询
     */
    public void queryOrderStatus(final String hospitalId, final String accNo){

        // Each re-query from mHandler2 starts its own request, so a polling chain dispatches one
        // start/end pair per round.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospitalId,accNo),new MyCallBack<OrderInfoBean>(){
            @Override
            public void onSuccess(String code, String message, OrderInfoBean object) {
                System.out.println("queryOrderStatus:" + object.order_status);
                // An empty or null status matches no case, so nothing is dispatched for it, and
                // the counters are reset below if no re-query is pending.
                if(!TextUtils.isEmpty(object.order_status)){
                    switch (object.order_status){
                        case "3":
                            mDispatcher.dispatch("pay_failed","error_msg","支付失败");
                            break;
                        case "6":
                            // The check comes before the increment. Answers seen with the counter
                            // at 0 to 5 each schedule a re-query 3000 ms later. After six
                            // re-queries, about 18 s, the next "6" or "1" answer dispatches the
                            // cancel failure instead.
                            if(mQueryOrderStatusTimes<6){
                                Message msg = mHandler2.obtainMessage();
                                msg.obj = accNo;
                                mHandler2.sendMessageDelayed(msg,3000);

                            }else{
                                mDispatcher.dispatch("pay_failed","error_msg","支付取消");
                            }
                            mQueryOrderStatusTimes++;
                            break;
                        case "2":

                            // Same limit for status "2": six re-queries at 3 s intervals, then a
                            // further "2" ends polling with its own still-processing message.
                            if(mOrderStatusTimes<6){
                                Message msg = mHandler2.obtainMessage();
                                msg.obj = accNo;
                                mHandler2.sendMessageDelayed(msg,3000);

                            }else{
                                mDispatcher.dispatch("pay_failed","error_msg","系统处理中");
                            }
                            mOrderStatusTimes++;

                            break;
                        case "10":
                            mDispatcher.dispatch("pay_failed","error_msg","支付失败");
                            break;
                        case "7":
                            mDispatcher.dispatch("pay_failed","error_msg","支付异常，请前往医院收费窗口咨询。");
                            break;
                        case "9":
                            // Only status "9" reports success. "3", "4", "10" and any unlisted
                            // status dispatch the generic payment failure, while "7" uses its own
                            // message.
                            mDispatcher.dispatch("pay_succeed");
                            break;
                        case "4":
                            mDispatcher.dispatch("pay_failed","error_msg","支付失败");

                            break;
                        // Handled like "6" and counted on the same counter, so a mix of "6" and
                        // "1" answers still allows six re-queries in total.
                        case "1":
                            if(mQueryOrderStatusTimes<6){
                                Message msg = mHandler2.obtainMessage();
                                msg.obj = accNo;
                                mHandler2.sendMessageDelayed(msg,3000);

                            }else{
                                mDispatcher.dispatch("pay_failed","error_msg","支付取消");
                            }
                            mQueryOrderStatusTimes++;
                            break;
                        default:
                            mDispatcher.dispatch("pay_failed","error_msg","支付失败");
                            break;
                    }
                }
                // obtainMessage leaves what at 0, so this sees whether a re-query was just
                // scheduled. When none is pending the chain has ended, and both counters start
                // from zero for the next order.
                if (!mHandler2.hasMessages(0)) {
                    mQueryOrderStatusTimes = 0;
                    mOrderStatusTimes = 0;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A transport failure ends the chain without a re-query, so the counters are
                // cleared before it is reported.
                mQueryOrderStatusTimes = 0;
                mOrderStatusTimes = 0;

                mDispatcher.dispatch("pay_failed","error_msg",message);
            }

            @Override
            public void onFinish() {
                // Closes the "request_start" of this round; a scheduled re-query opens its own
                // pair.
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
