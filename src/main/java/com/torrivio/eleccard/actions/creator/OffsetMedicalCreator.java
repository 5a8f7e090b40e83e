/*
 * Turns requests from the out-of-town medical registration screens into network calls and reports
 * each outcome as a dispatcher event. Each public method dispatches "request_start" and registers
 * one ApiWrapper call through addSubscription. The callback then dispatches either a
 * method-specific event carrying "success_data" or "common_fail" carrying "error_msg", and
 * onFinish dispatches "request_end". The lookup methods share one success rule: the code must be
 * "SUCCESS" or "success", and the list must be non-empty. addPlaceDoctor validates its input
 * locally before it sends anything. The class keeps no state of its own; every result leaves
 * through the dispatcher held by BaseRxAction.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.OffsetMedicalComBean;
import com.torrivio.eleccard.model.OffsetMedicalPicBean;

import java.util.List;

/**
 * 异地医保办理
 */

public class OffsetMedicalCreator extends BaseRxAction {

    /**
     * Every event this class emits goes through the dispatcher handed to the base class here.
     */
    public OffsetMedicalCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 异地就医办理
     * 
     */

    public void addPlaceDoctor(String CITYCODE, String YBTYPE, String DOCTYPE, List<OffsetMedicalPicBean> list) {
        // The checks run in a fixed order: city, then DOCTYPE, then YBTYPE, then photos. Only the
        // first gap is reported. For example, with both CITYCODE and DOCTYPE empty, only the city
        // prompt is dispatched. This order differs from the parameter order.
        if (TextUtils.isEmpty(CITYCODE)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择就医城市");
            return;
        } else if (TextUtils.isEmpty(DOCTYPE)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择就医类型");
            return;
        } else if (TextUtils.isEmpty(YBTYPE)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择医保类型");
            return;
        } else if (list == null || list.size() == 0) {
            mDispatcher.dispatch("common_fail", "error_msg", "请至少选择一张照片");
            return;
        }

        // This line is reached only when all four checks pass. A validation failure therefore
        // emits "common_fail" with no surrounding "request_start"/"request_end" pair.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().addPlaceDoctor(CITYCODE, YBTYPE, DOCTYPE, list), new MyCallBack<Object>() {

            @Override
            public void onSuccess(String retCode, String retMsg, Object data) {
                // Only the all-caps and all-lowercase spellings count as success. A code such as
                // "Success" takes the else branch, and the server's retMsg is shown.
                if (retCode.equals("SUCCESS") || retCode.equals("success")) {
                    // The payload is forwarded untyped and unchecked. Listeners of
                    // "action_addplacedoctor" receive whatever Object the server returned,
                    // including null.
                    mDispatcher.dispatch("action_addplacedoctor", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Transport failures and server rejections both surface as "common_fail" with a
                // message. Listeners cannot tell them apart by event name, and the numeric code is
                // dropped.
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                // This fires from onFinish. Listeners can pair it with the "request_start" above
                // to end a loading state.
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询医保类型
     */
    public void getYBTYPE() {
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().getYBTYPE(), new MyCallBack<CommonListResponse<OffsetMedicalComBean>>() {

            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OffsetMedicalComBean> response) {
                if (retCode.equals("SUCCESS") || retCode.equals("success")) {
                    // A success code with a null response, a null data field or an empty list is
                    // turned into "common_fail" with a fixed retry prompt. As a result,
                    // "action_getybtype" listeners only ever receive a non-empty list.
                    if(null == response || null == response.data || response.data.size() ==0){
                        mDispatcher.dispatch("common_fail", "error_msg", "服务器无返回数据，请稍侯重试");
                    }else {
                        mDispatcher.dispatch("action_getybtype", "success_data", response.data);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询就医类型
     */
    public void getDocType() {
        mDispatcher.dispatch("request_start");

        // This follows the same flow as getYBTYPE, with the same empty-list guard. Only the API
        // call and the success event differ.
        addSubscription(ApiWrapper.getInstance().getDocType(), new MyCallBack<CommonListResponse<OffsetMedicalComBean>>() {

            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OffsetMedicalComBean> response) {
                if (retCode.equals("SUCCESS") || retCode.equals("success")) {
                    if(null == response || null == response.data || response.data.size() ==0){
                        mDispatcher.dispatch("common_fail", "error_msg", "服务器无返回数据，请稍侯重试");
                    }else {
                        // The event name says "doctortype" although the method is getDocType.
                        // Listeners must subscribe to this exact string.
                        mDispatcher.dispatch("action_getdoctortype", "success_data", response.data);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询就医城市
     */
    public void getCity() {
        mDispatcher.dispatch("request_start");

        // This follows the same flow and empty-list guard as the other lookups. The city list it
        // yields is published as "action_getcity".
        addSubscription(ApiWrapper.getInstance().getCity(), new MyCallBack<CommonListResponse<OffsetMedicalComBean>>() {

            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OffsetMedicalComBean> response) {
                if (retCode.equals("SUCCESS") || retCode.equals("success")) {
                    if(null == response || null == response.data || response.data.size() ==0){
                        mDispatcher.dispatch("common_fail", "error_msg", "服务器无返回数据，请稍侯重试");
                    }else {
                        mDispatcher.dispatch("action_getcity", "success_data", response.data);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询备案类型
     */
    public void getRegisterType(String CITYCODE) {
        mDispatcher.dispatch("request_start");

        // CITYCODE is passed to the server without the empty check that addPlaceDoctor applies. An
        // empty or null code is sent as is, and any resulting error comes back as "common_fail".
        addSubscription(ApiWrapper.getInstance().getRegisterType(CITYCODE), new MyCallBack<CommonListResponse<OffsetMedicalComBean>>() {


            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OffsetMedicalComBean> response) {
                if (retCode.equals("SUCCESS") || retCode.equals("success")) {
                    if(null == response || null == response.data || response.data.size() ==0){
                        mDispatcher.dispatch("common_fail", "error_msg", "服务器无返回数据，请稍侯重试");
                    }else {
                        // The list is only dispatched when it is non-empty, so listeners can rely
                        // on at least one entry.
                        mDispatcher.dispatch("action_getregistertype", "success_data", response.data);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询异地就医提交的材料
     */
    public void getPlaceDoctorCheck() {
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().getPlaceDoctorCheck(), new MyCallBack<CommonListResponse<OffsetMedicalComBean>>() {

            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OffsetMedicalComBean> response) {
                // Unlike the other lookups in this class, there is no empty-list check here. An
                // empty list, or none when the answer has no data, reaches
                // "action_getplacedoctorcheck" listeners as a success.
                if (retCode.equals("SUCCESS") || retCode.equals("success")) {
                    mDispatcher.dispatch("action_getplacedoctorcheck", "success_data", null == response ? null : response.data);

                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                // Even this lookup, which skips the empty check, still closes with "request_end".
                // Every public method here brackets its call the same way.
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
