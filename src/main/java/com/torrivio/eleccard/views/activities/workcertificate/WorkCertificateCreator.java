/*
 * Wraps each backend call used by the work-certificate screens in one method and turns the network
 * outcome into dispatcher events. Every method dispatches "request_start" and then builds or
 * receives a WorkCenterRequestPara. It subscribes the ApiWrapper call through addSubscription and
 * reports back through a MyCallBack: a named success event (often with the response under
 * "success_data"), "common_fail" with text under "error_msg", and "request_end" from onFinish.
 * Most calls go through workCommFun and differ only in the functionCode, paging and record fields
 * they set. Listeners such as WorkCertificateMainActivity switch on these exact event strings, so
 * renaming one here breaks every listener that matches it.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBeanData;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificatePicBean;

/**
 * Description : 每个Action对应一个网络请求
 */

public class WorkCertificateCreator extends BaseRxAction {
    public WorkCertificateCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Calls quaByUnemployment with no parameters and publishes the bean under the event name
     * "rest/employment/quaByUnemployment", the same string WorkCertificateMainActivity matches on.
     */
    public void queryBasicInfor() {
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().quaByUnemployment(), new MyCallBack<EntrepreneurshipBean>() {

            @Override
            public void onSuccess(String code, String msg, EntrepreneurshipBean data) {
                // The status must be exactly "SUCCESS" or "success". Unlike the other methods
                // here, this is not a case-insensitive check, so "Success" falls through to
                // common_fail. The bean's own code is not checked here; the listener checks it.
                if (code.equals("SUCCESS") || code.equals("success")) {
                    mDispatcher.dispatch("rest/employment/quaByUnemployment", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                // A transport or parsing failure is logged, then reported with the callback's
                // error text rather than a server message.
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }


            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
                // Besides request_end, this also dispatches send_code_succeed_end, as
                // dataDictionary does; the other methods here end with request_end only.
                mDispatcher.dispatch("send_code_succeed_end");
            }
        });
    }


    /**
     * Sends the caller's parameters unchanged, so the caller must already have set functionCode.
     * Success needs both a "success" status in any case and a response code of "0", and the
     * success event carries no payload.
     */
    public void uploadBasicInfor(WorkCenterRequestPara para) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {
            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status) && "0".equals(data.code)) {
                    mDispatcher.dispatch("ACTION_UPLOADBASICINFOR_SUCCESS");
                } else {
                    // Either check failing reports the envelope msg, not the bean's codeMessage,
                    // unlike the two-level checks in the methods below.
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }


            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Uploads through the separate uploadPic call. Only the status is checked, so the response
     * bean is forwarded even when its code is not "0".
     */
    public void uploadPic(WorkCertificatePicBean data) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().uploadPic(data), new MyCallBack<WorkCertificateBean>() {
            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    mDispatcher.dispatch("ACTION_UPLOADPIC_SUCCESS", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }


            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Requests the employment-card state. Only the status is checked; the listener reads code and
     * LICENSE_TAG itself to choose between a dialog and the apply screen.
     */
    public void queryEmploymentCard() {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "queryEmploymentCard";
        // Paging values are strings and are fixed here, unlike the records methods, which take
        // them from the caller.
        para.pageSize="5";
        para.pageNumber="1";
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    mDispatcher.dispatch("QUERYEMPLOYMENTCARD", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Submits the caller's para as it is. This method does not set functionCode (compare
     * applySkillsSubsidies), so the caller must.
     */
    public void applyEmploymentCard(WorkCenterRequestPara para) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                // This is the two-level check that most methods below share. A non-success status
                // reports the envelope msg, while a success status with a code other than "0"
                // reports the bean's codeMessage. For example, status "success" with code "1"
                // dispatches common_fail carrying data.codeMessage.
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("APPLYEMPLOYMENTCARD");
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Fetches application results; pageSize and pageNumber are copied into the request as given,
     * and no other fields are set.
     */
    public void applyEmploymentCardRes(String pageSize, String pageNumber) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "applyEmploymentCardRes";
        para.pageSize = pageSize;
        para.pageNumber = pageNumber;
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("APPLYEMPLOYMENTCARDRES", "success_data", data);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * Queries through workFuncData, whose generic response carries a LocalEntreBean payload in
     * data.data. AAA100 is final because the anonymous callback captures it; aaa102 is only used
     * before the request is sent.
     */
    public void dataDictionary(final String AAA100, String aaa102) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "dataDictionary";
        para.AAA100 = AAA100;
        para.AAA102 = aaa102;
        addSubscription(ApiWrapper.getInstance().workFuncData(para), new MyCallBack<WorkCertificateBeanData<LocalEntreBean>>() {
            @Override
            public void onSuccess(String status, String msg, WorkCertificateBeanData<LocalEntreBean> data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        // Publishes only the inner payload, plus the requested AAA100 under the
                        // key "AAA100". A listener that issued several lookups can use that key to
                        // tell which request this result answers.
                        mDispatcher.dispatch("ACTION_DATADICTIONARY", "success_data", data.data, "AAA100", AAA100);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
                // Like queryBasicInfor, this also ends with send_code_succeed_end after
                // request_end.
                mDispatcher.dispatch("send_code_succeed_end");
            }
        });
    }


    /**
     * Sends only a functionCode. Only the status is checked, so a bean with a non-"0" code is
     * still published as ACTION_QUASKILLSSUBSIDIES, and the listener must check the code itself.
     */
    public void quaSkillsSubsidies() {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "quaSkillsSubsidies";

        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    mDispatcher.dispatch("ACTION_QUASKILLSSUBSIDIES", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void applySkillsSubsidies(WorkCenterRequestPara para) {
        mDispatcher.dispatch("request_start");
        // Overwrites functionCode on the caller's own object. Any value set before is lost, and
        // the change remains visible to the caller after return.
        para.functionCode = "applySkillsSubsidies";
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_APPLYSKILLSSUBSIDIES");
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }


            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Pages through subsidy records with caller-supplied paging strings and publishes the bean
     * only when the code is "0".
     */
    public void skillsSubsidiesRecords(String pageSize, String pageNumber) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "skillsSubsidiesRecords";
        para.pageSize = pageSize;
        para.pageNumber = pageNumber;
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_SKILLSSUBSIDIESRECORDS", "success_data", data);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }

            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }


            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Unlike quaSkillsSubsidies, this checks for code "0" before publishing the bean; any other
     * code reports codeMessage instead.
     */
    public void quaFlexibleEmployment() {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "quaFlexibleEmployment";
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_QUAFLEXIBLEEMPLOYMENT", "success_data", data);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void applyFlexibleEmployment(WorkCenterRequestPara para) {
        mDispatcher.dispatch("request_start");
        // As in applySkillsSubsidies, functionCode is forced onto the caller's object before
        // sending.
        para.functionCode = "applyFlexibleEmployment";
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_APPLYFLEXIBLEEMPLOYMENT");
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * This is the flexible-employment counterpart of skillsSubsidiesRecords: same paging
     * pass-through and same two-level check.
     */
    public void flexibleEmploymentRecords(String pageSize,String pageNumber) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "flexibleEmploymentRecords";
        para.pageSize = pageSize;
        para.pageNumber = pageNumber;
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_FLEXIBLEEMPLOYMENTRECORDS", "success_data", data);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }


            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Queries a single application by its record number; no paging fields are set.
     */
    public void flexibleEmploymentSchedule(String appRecordNo) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "flexibleEmploymentSchedule";
        para.APP_RECORD_NO = appRecordNo;
        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_FLEXIBLEEMPLOYMENTSCHEDULE", "success_data", data);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void flexibleEmploymentDetail(String pageSize, String pageNumber) {
        mDispatcher.dispatch("request_start");
        WorkCenterRequestPara para = new WorkCenterRequestPara();
        para.functionCode = "flexibleEmploymentDetail";
        para.pageSize = pageSize;
        para.pageNumber = pageNumber;
        // APP_RECORD_NO is explicitly set to an empty string here, unlike
        // flexibleEmploymentSchedule, which sends the caller's record number.
        para.APP_RECORD_NO = "";

        addSubscription(ApiWrapper.getInstance().workCommFun(para), new MyCallBack<WorkCertificateBean>() {

            @Override
            public void onSuccess(String status, String msg, WorkCertificateBean data) {
                if ("success".equalsIgnoreCase(status)) {
                    if ("0".equals(data.code)) {
                        mDispatcher.dispatch("ACTION_FLEXIBLEEMPLOYMENTDETAIL", "success_data", data);
                    } else {
                        mDispatcher.dispatch("common_fail", "error_msg", data.codeMessage);
                    }
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                LogUtils.d("onFailure:" + errMsg);
                mDispatcher.dispatch("common_fail", "error_msg", errMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


}
