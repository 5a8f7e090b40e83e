/*
 * Drives the unemployment claim screens and their helper lookups: each method dispatches
 * request_start, sends one ApiWrapper call through addSubscription and turns the reply into a
 * named dispatcher action or common_fail. Several replies pass two checks, the outer status string
 * and an inner code on the response body, where "-1" marks a failure and "0" a success, with the
 * body's codeMessage shown when the inner code fails. claimUnemployment validates its form fields
 * locally before any request is made. signUpload also records the sign status in MyApplication
 * after a successful upload.
 */
package com.torrivio.eleccard.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean;
import com.torrivio.eleccard.model.ClaimUnemploymentScheduleBean;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBeanData;

/**
 * 失业申领
 */
public class EntrepreneurshipCreator extends BaseRxAction {

    public EntrepreneurshipCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * Asks the server for the current user's unemployment-claim qualification and passes the
     * EntrepreneurshipBean through unchanged.
     */
    public void quaByUnemployment() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().quaByUnemployment(), new MyCallBack<EntrepreneurshipBean>() {


            @Override
            public void onSuccess(String code, String msg, EntrepreneurshipBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/employment/quaByUnemployment", "success_data", data);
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
     * Checks the form fields in order and stops at the first failing one, so only one error
     * message is shown at a time; the request is sent only when all pass, and beizhu is never
     * checked and may be empty.
     */
    public void claimUnemployment(String depositBankCode, String bankAccNo, String phone, String companyNo, String address, String town, String beizhu) {
        mDispatcher.dispatch("request_start");
        // These early returns come before addSubscription, so none of the callbacks below run for
        // them; request_start has already been dispatched by this point.
        if (TextUtils.isEmpty(depositBankCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择发卡银行");
            return;
        }

        if (TextUtils.isEmpty(bankAccNo)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入银行卡号");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        // Only a minimum length is enforced: "1380013800" (10 characters) is rejected, while any
        // string of 11 or more characters passes, digits or not.
        if (phone.length() < 11) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(companyNo)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择地址");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入详细地址");
            return;
        }

        if (TextUtils.isEmpty(town)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择街道");
            return;
        }

        addSubscription(ApiWrapper.getInstance().claimUnemployment(depositBankCode, bankAccNo, phone, companyNo, address, town, beizhu), new MyCallBack<BRCommonBean>() {

            @Override
            public void onSuccess(String code, String msg, BRCommonBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    // A successful status alone is not enough here: a body code of "-1" still
                    // turns into common_fail with the body's codeMessage, and the success action
                    // carries no data.
                    if (data.code.equals("-1")) {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    } else {
                        mDispatcher.dispatch("rest/employment/claimUnemployment");
                    }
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
     * Loads the user's claim records and dispatches the LocalEntreBean list from the response.
     */
    public void claimUnemploymentRecords() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().claimUnemploymentRecords(), new MyCallBack<CommonListResponse<LocalEntreBean>>() {
            @Override
            public void onSuccess(String code, String msg, CommonListResponse<LocalEntreBean> getBRCommonBeanResponse) {


                // The body's "-1" code is checked before the outer status, so a rejected body wins
                // even when the status reads success.
                if (getBRCommonBeanResponse != null && getBRCommonBeanResponse.code.equals("-1")) {
                    mDispatcher.dispatch("common_fail", "error_msg", getBRCommonBeanResponse.codeMessage);
                } else if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/employment/claimUnemploymentRecords", "success_data", getBRCommonBeanResponse.data);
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
     * Loads the progress of one application, identified by applyId, and dispatches the schedule
     * bean as received.
     */
    public void claimUnemploymentSchedule(String applyId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().claimUnemploymentSchedule(applyId), new MyCallBack<ClaimUnemploymentScheduleBean>() {
            @Override
            public void onSuccess(String code, String msg, ClaimUnemploymentScheduleBean data) {
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/employment/claimUnemploymentSchedule", "success_data", data);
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
     * Loads claim details for the given SOB300 and value pair; success needs both the outer status
     * and a body code of exactly "0".
     */
    public void claimUnemploymentDetail(String SOB300, String value) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().claimUnemploymentDetail(SOB300,value), new MyCallBack<CommonListResponse<LocalEntreBean>>() {
            @Override
            public void onSuccess(String code, String msg, CommonListResponse<LocalEntreBean> getBRCommonBeanResponse) {



                if (code.equals("SUCCESS") || code.equals("success")) {

                    // Any other body code, a null code or a null response falls to common_fail,
                    // using the body's codeMessage when a body exists and the outer msg when it
                    // does not.
                    if (getBRCommonBeanResponse!=null &&getBRCommonBeanResponse.code!=null&&getBRCommonBeanResponse.code.equals("0")){
                        mDispatcher.dispatch("rest/employment/claimUnemploymentDetail", "success_data", getBRCommonBeanResponse.data);
                    }else
                        mDispatcher.dispatch("common_fail", "error_msg", getBRCommonBeanResponse != null ? getBRCommonBeanResponse.codeMessage : msg);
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
     * Loads one data dictionary chosen by AAA100; the reply's list goes to a listener picked by
     * that key.
     */
    public void dataDictionary(String AAA100) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().dataDictionary(AAA100), new MyCallBack<CommonListResponse<LocalEntreBean>>() {
            @Override
            public void onSuccess(String code, String msg, CommonListResponse<LocalEntreBean> getBRCommonBeanResponse) {



                if (code.equals("SUCCESS") || code.equals("success")) {
                    // The BAMK_NO dictionary goes to its own action so the bank picker can be
                    // filled apart from the other dictionaries.
                    if (AAA100.equals("BAMK_NO")){
                        mDispatcher.dispatch("rest/employment/URL_QRY_ALL_DATADICTIONARY_BAMK_NO", "success_data", getBRCommonBeanResponse.data);
                    }else
                        mDispatcher.dispatch("rest/employment/dataDictionary", "success_data", getBRCommonBeanResponse.data);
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
     * Loads the basic information record and tags it with the caller's position before dispatching
     * it.
     */
    public void queryBasicInfor(final int position) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryBasicInfor(), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean workCertificateBeanData) {
                // equalsIgnoreCase accepts any letter case of success, unlike the exact
                // two-spelling check in the other methods.
                if ("success".equalsIgnoreCase(status)) {
                    // Writing position onto the bean lets the listener on the shared
                    // rest/employment/common action know which slot the reply belongs to.
                    workCertificateBeanData.position=position;
                    mDispatcher.dispatch("rest/employment/common", "success_data", workCertificateBeanData);
                } else{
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

    /**
     * Fetches a dictionary through the generic workFuncData endpoint, with functionCode naming the
     * operation and AAA100 and AAA102 selecting the entries.
     */
    public void dataDictionary(final String AAA100, String AAA102) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara paraObj = new WorkCenterRequestPara();
        paraObj.functionCode = "dataDictionary";
        paraObj.AAA100 = AAA100;
        paraObj.AAA102=AAA102;
        addSubscription(ApiWrapper.getInstance().workFuncData(paraObj), new MyCallBack<WorkCertificateBeanData<LocalEntreBean>>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBeanData<LocalEntreBean> workCertificateBeanData) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(workCertificateBeanData.code)) {
                        // The arguments after the action name are key, value pairs; AAA100 is
                        // added so a listener handling several dictionaries on
                        // ACTION_DATADICTIONARY can tell which one arrived.
                        mDispatcher.dispatch("ACTION_DATADICTIONARY", "success_data", workCertificateBeanData.data, "AAA100", AAA100);
                    } else
                        mDispatcher.dispatch("common_fail", "error_msg", workCertificateBeanData.codeMessage);
                } else{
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
     * Requests a signing token and dispatches the SignTokenBean; onFinish sends only request_end.
     */
    public void signToken() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().signToken(), new MyCallBack<SignTokenBean>() {
            @Override
            public void onSuccess(String code, String msg, SignTokenBean data) {
                LogUtils.d("onSuccess:" + code);
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest_js_signtoken", "success_data", data);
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

    /**
     * Uploads a signature image string and dispatches the server's reply data.
     */
    public void signUpload(String signImg) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().signUpload(signImg), new MyCallBack<Object>() {
            @Override
            public void onSuccess(String code, String msg, Object data) {
                LogUtils.d("onSuccess:" + code);
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/js/signUpload", "success_data", data);
                    // Marks the user as signed in application-wide state only after the success
                    // action is dispatched; failures leave the stored status untouched.
                    MyApplication.getInstance().setSignStatus("Y");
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
