/*
 * Handles the user's chronic-disease records: listing them, submitting a new application with
 * pictures, and reading the first-review status. Each method dispatches request_start, sends the
 * call from the ApiWrapper singleton through the inherited addSubscription, and maps a SUCCESS or
 * success status to an event named after a rest/disease path carrying success_data, with anything
 * else or a failure going to common_fail. Every method dispatches request_end in onFinish;
 * addDisease first checks four text fields and stops at the first empty one before any
 * request_start.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DieaseBean;
import com.torrivio.eleccard.model.PicBean;

import java.util.List;

import org.json.JSONException;

public class ChronicCreator extends BaseRxAction {

    /**
     * Hands the dispatcher to BaseRxAction; every event here is sent through the inherited
     * mDispatcher.
     */
    public ChronicCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取用户所有的慢特病。
     */
    public void getDiseaseList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getDiseaseList(),
                new MyCallBack<DieaseBean>() {
                    @Override
                    public void onSuccess(String status, String code, DieaseBean dieaseBean) {
                        if(status.equals("SUCCESS") || status.equals("success")){
                            mDispatcher.dispatch("rest/disease/getDiseaseList","success_data",dieaseBean);
                        }else{
                            // A non-success status forwards the second callback argument as
                            // error_msg, not a readable message.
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
                        // This onFinish also sends send_code_succeed_end right after request_end,
                        // an extra event the other methods in this file do not send, so any
                        // listener for it is notified whenever this list request finishes.
                        mDispatcher.dispatch("send_code_succeed_end");
                    }
                });
    }

    /**
     * 添加慢病
     * @throws JSONException
     */
    public void addDisease(String channel, String insuranceType, String disease,String introduction, boolean flag, boolean isLeastFlag, boolean isInjectFlag,List<PicBean> diseasePicData) throws JSONException {
        // Fields are checked in the fixed order channel, insuranceType, disease, introduction, and
        // only the first empty one is reported; with channel and disease both empty, only the
        // channel message is dispatched.
        if(TextUtils.isEmpty(channel)){
            mDispatcher.dispatch("common_fail", "error_msg", "请选择申请渠道");
            return;
        }
        if(TextUtils.isEmpty(insuranceType)){
            mDispatcher.dispatch("common_fail", "error_msg", "请选择医保类型");
            return;
        }
        if(TextUtils.isEmpty(disease)){
            mDispatcher.dispatch("common_fail", "error_msg", "请选择门特病种");
            return;
        }
        if(TextUtils.isEmpty(introduction)){
            mDispatcher.dispatch("common_fail", "error_msg", "请输入简介");
            return;
        }
        mDispatcher.dispatch("request_start");
        // diseasePicData is passed on as given, null or empty included; callers must handle the
        // declared JSONException, as nothing in this method catches it.
        addSubscription(ApiWrapper.getInstance().addDisease(channel,insuranceType,disease,introduction,diseasePicData),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(String status, String code, Object msg) {
                        if(status.equals("SUCCESS") || status.equals("success")){
                            // The success payload is the untyped response object, dispatched as
                            // received.
                            mDispatcher.dispatch("rest/disease/addDisease","success_data",msg);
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
     * 获取初审状态
     */
    public void getCheckStatus() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getCheckStatus(),
                new MyCallBack<CommonListResponse<DieaseBean>>() {
                    @Override
                    public void onSuccess(String status, String code, CommonListResponse<DieaseBean> dieaseBean) {
                        if(status.equals("SUCCESS") || status.equals("success")){
                            // Only the data field of the list response is dispatched, so listeners
                            // receive the inner payload rather than the CommonListResponse
                            // wrapper.
                            mDispatcher.dispatch("rest/disease/getCheckStatus","success_data",dieaseBean.data);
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

}
