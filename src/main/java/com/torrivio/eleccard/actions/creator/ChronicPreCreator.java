/*
 * Sends the disease-list, pre-disease and check-status requests through the shared ApiWrapper and
 * turns each reply into dispatcher actions. Every method follows one path: dispatch request_start,
 * subscribe to the API call with addSubscription from BaseRxAction, then in the callback dispatch
 * a success action carrying the data when the status is SUCCESS or success, or common_fail with a
 * message otherwise. onFinish sends request_end to pair with the opening request_start.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DieaseBean;
import com.torrivio.eleccard.model.DieasePreBean;
import com.torrivio.eleccard.model.OffsetMedicalPicPreBean;

import java.util.List;

import org.json.JSONException;

/**
 * 慢病认证
 */
public class ChronicPreCreator extends BaseRxAction {
    public ChronicPreCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * Fetches the full disease list and dispatches the whole DieaseBean, not a list field, under
     * rest/disease/getDiseaseList; onFinish also sends send_code_succeed_end.
     */
    public void getDiseaseList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getDiseaseList(), new MyCallBack<DieaseBean>() {


            @Override
            public void onSuccess(String code, String msg, DieaseBean data) {
                // Only the exact strings SUCCESS and success count as success, so a status such as
                // Success takes the common_fail branch with the server message.
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/disease/getDiseaseList", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                LogUtils.d("onFailure:" + error);
                // Transport-level failures reuse the same common_fail action as a rejected status,
                // so listeners show both the same way.
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
                mDispatcher.dispatch("send_code_succeed_end");
            }

        });
    }

    /**
     * Fetches the pre-registered diseases and unwraps the list from CommonListResponse before
     * dispatching it.
     */
    public void getPreDiseaseList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getPreDiseaseList(), new MyCallBack<CommonListResponse<DieasePreBean>>() {

            @Override
            public void onSuccess(String code, String msg, CommonListResponse<DieasePreBean> data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    // Uses the same action key as getCheckStatus, so any listener on
                    // rest/disease/getCheckStatus receives the results of both requests and cannot
                    // tell them apart by key.
                    mDispatcher.dispatch("rest/disease/getCheckStatus", "success_data", data.data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                LogUtils.d("onFailure:" + error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
                mDispatcher.dispatch("send_code_succeed_end");
            }

        });
    }


    /**
     * Submits a pre-disease application with its date range, pathology id, cert id and picture
     * list; branchFlag, secondCertFlag and childCertFlag are accepted here but are not passed to
     * the API call.
     */
    public void addPreDisease(String startDate, String endDate, String pathologyId, String oneCertInodeId, boolean branchFlag, boolean secondCertFlag, boolean childCertFlag, List<OffsetMedicalPicPreBean> offsetMedicalPicPreBeanList) throws JSONException {
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().addPreDisease(startDate, endDate, pathologyId, oneCertInodeId, offsetMedicalPicPreBeanList), new MyCallBack<Object>() {

            @Override
            public void onSuccess(String code, String msg, Object data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/disease/addDisease", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                LogUtils.d("onFailure:" + error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                // Unlike the two list methods, this onFinish sends only request_end, without
                // send_code_succeed_end.
                mDispatcher.dispatch("request_end");
            }

        });
    }

    /**
     * Fetches the check status and dispatches the unwrapped list from CommonListResponse under
     * rest/disease/getCheckStatus.
     */
    public void getCheckStatus() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getCheckStatus(), new MyCallBack<CommonListResponse<DieaseBean>>() {

            @Override
            public void onSuccess(String code, String msg, CommonListResponse<DieaseBean> data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/disease/getCheckStatus", "success_data", data.data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                LogUtils.d("onFailure:" + error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }

        });
    }

}
