/*
 * Sends outpatient requests and relays each result through the dispatcher, bracketed by
 * "request_start" and "request_end". The requests cover the social card number, payment info,
 * remaining clinic slots and payment records. Two success rules are in use. getSocialCard and
 * getMedicare treat any retCode other than "FAIL" as success and forward the bean. The two list
 * queries accept only lowercase "success" and forward the response's list field rather than data.
 * Neither rule rejects an empty result, so listeners must handle empty or missing payloads.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PayInfoBean;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.databean.OutpatientClinicNoBean;
import com.torrivio.eleccard.model.databean.OutpatientPayItemBean;

public class OutpatientActionsCreator extends BaseRxAction{

    /**
     * The dispatcher given here is the only channel through which results of this class reach the
     * screens.
     */
    public OutpatientActionsCreator(Dispatcher dispatcher){
        super(dispatcher);
    }

    public void getSocialCard(){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().getSocialNumber(), new MyCallBack<SocialNumberBean>(){

            @Override
            public void onSuccess(String retCode, String retMsg, SocialNumberBean data) {
                // Only the exact string "FAIL" is a failure. A null, empty, "fail" or any other
                // code falls through to "get_card" with the returned data, which may be null.
                if (!TextUtils.isEmpty(retCode) && "FAIL".equals(retCode)) {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                } else {
                    mDispatcher.dispatch("get_card", "success_data", data);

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


    public void getMedicare(String cardNo, String hospitalNo, String deptCode, String deptName, String clinicNo) {
        mDispatcher.dispatch("request_start");

        // All five strings are forwarded without local validation. Missing values are left for the
        // server to reject through a "FAIL" retCode or a failure callback.
        addSubscription(ApiWrapper.getInstance().getMedicare(cardNo, hospitalNo, deptCode, deptName, clinicNo), new MyCallBack<PayInfoBean>(){

            @Override
            public void onSuccess(String retCode, String retMsg, PayInfoBean data) {
                if (!TextUtils.isEmpty(retCode) && "FAIL".equals(retCode)) {
                    mDispatcher.dispatch("common_fail", "error_msg", retMsg);
                } else {
                    // This is the same lenient rule as getSocialCard. Anything but "FAIL" delivers
                    // the PayInfoBean to "get_pay_info" listeners.
                    mDispatcher.dispatch("get_pay_info", "success_data", data);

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
     * 获取剩余挂号号源
     * @param deptCode
     */
    public void qryClinicNoList(final String deptCode,final String visitDate){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().qryClinicNoList(deptCode,visitDate), new MyCallBack<CommonListResponse<OutpatientClinicNoBean>>(){

            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OutpatientClinicNoBean> response) {
                // Only lowercase "success" passes here. A response coded "SUCCESS" would be
                // reported as "common_fail" with retMsg, unlike the rule in OffsetMedicalCreator.
                if (retCode.equals("success")) {
                    // The list field is forwarded with no empty check. A date with no remaining
                    // slots reaches "get_clinic_no_list" as a success, and the screen must show
                    // the empty state itself.
                    mDispatcher.dispatch("get_clinic_no_list", "success_data", response.list);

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
     * 获取门诊缴费记录
     * @param cardNo 就诊卡号
     * @param startDate  开始日期
     * @param endDate  结束日期
     * @param receiverId
     */
    public void qryOutpatientPayRecords(final String cardNo, final String startDate, final String endDate, final String receiverId) {
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().qryOutpatientPayRecords(cardNo, startDate, endDate, receiverId), new MyCallBack<CommonListResponse<OutpatientPayItemBean>>() {

            @Override
            public void onSuccess(String retCode, String retMsg, CommonListResponse<OutpatientPayItemBean> response) {
                // This uses the same lowercase-only success rule as qryClinicNoList.
                if (retCode.equals("success")) {
                    // Records for the range are forwarded unfiltered and unchecked. An empty range
                    // yields a success event with an empty or missing list.
                    mDispatcher.dispatch("get_outpatient_pay_records", "success_data", response.list);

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
                // "request_end" follows both outcomes as long as the callback's onFinish runs. It
                // is the signal to stop the loading indicator.
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
