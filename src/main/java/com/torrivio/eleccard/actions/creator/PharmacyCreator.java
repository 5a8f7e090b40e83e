/*
 * Issues four pharmacy mask requests through ApiWrapper and turns each outcome into dispatcher
 * actions. Every method first dispatches "request_start", subscribes with a MyCallBack through the
 * inherited addSubscription, and sends "request_end" from onFinish. Success payloads go out as
 * "success_data", and failures of any kind become "common_fail" with an "error_msg" string. Three
 * methods reuse the action type "rest/disease/getCheckStatus", so its listeners get different
 * payloads under it: response.data from getPharmacyList and applyQuery, and the whole PharmacyBean
 * from ruleQuery.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PharmacyBean;

/**
 *  药店领口罩
 */

public class PharmacyCreator extends BaseRxAction {
    public PharmacyCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Two levels of status are checked: first the outer code from MyCallBack, then response.code
     * inside the body. Only a body code of "0" delivers response.data. A body code of "-2" gives a
     * fixed message saying booking has ended, and every other body code gives one saying it has
     * not started. Both messages cite the 7:00-11:00 window.
     */
    public void getPharmacyList(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getPharmacyList(), new MyCallBack<PharmacyBean>() {

            @Override
            public void onSuccess(String code, String msg, PharmacyBean response) {
                // Either spelling of the outer code counts as success; any other value, such as
                // "FAIL", sends the server msg instead.
                if (code.equals("SUCCESS") || code.equals("success")) {
                        if(response.code.equals("0")){
                            mDispatcher.dispatch("rest/disease/getCheckStatus", "success_data", response.data);
                        }else if(response.code.equals("-2")){//时间异常
                            mDispatcher.dispatch("common_fail", "error_msg","预约已结束，请在预约开始时间进行预约，预约开放时间：7:00-11:00");
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg","预约暂未开始，请在预约开放后进行预约，预约开放时间：7:00-11:00");
                        }
                } else {
                    mDispatcher.dispatch("common_fail","error_msg",msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                // Besides ending the loading state, this also dispatches "send_code_succeed_end",
                // so listeners for that action also run once each pharmacy list request finishes,
                // whatever its result.
                mDispatcher.dispatch("request_end");
                mDispatcher.dispatch("send_code_succeed_end");
            }
        });
    }

    /**
     * The three arguments go to ApiWrapper.applyMask unchanged. A body code other than "0" sends
     * response.codeMessage as the error and returns early. So "rest/disease/addDisease" carries
     * the whole PharmacyBean only when both the outer code and the body code succeed.
     */
    public void applyMask(String mobile, String checkTyp,String type){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().applyMask(mobile, checkTyp,type), new MyCallBack<PharmacyBean>() {
            @Override
            public void onSuccess(String code, String msg, PharmacyBean response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    if(!response.code.equals("0")){
                        mDispatcher.dispatch("common_fail", "error_msg",response.codeMessage);
                        return;
                    }
                    mDispatcher.dispatch("rest/disease/addDisease", "success_data", response);
                }else{
                    mDispatcher.dispatch("common_fail","error_msg",msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Unlike getPharmacyList, the body code is not examined here: any outer success forwards
     * response.data.
     */
    public void applyQuery(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().applyQuery(), new MyCallBack<PharmacyBean>() {

            @Override
            public void onSuccess(String code, String msg, PharmacyBean response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/disease/getCheckStatus", "success_data", response.data);
                } else {
                    mDispatcher.dispatch("common_fail","error_msg",msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Dispatches the whole PharmacyBean rather than its data field, so a getCheckStatus listener
     * must tell this payload apart from the data object sent by the other two methods.
     */
    public void ruleQuery(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().ruleQuery(), new MyCallBack<PharmacyBean>() {

            @Override
            public void onSuccess(String code, String msg, PharmacyBean response) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/disease/getCheckStatus", "success_data", response);
                } else {
                    mDispatcher.dispatch("common_fail","error_msg",msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.d("onFailure:" + msg);
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
