/*
 * Requests report lists and report details through ApiWrapper and forwards the results to the
 * dispatcher, bracketing each call with "request_start" and a "request_end" sent from onFinish.
 * Only a code equal to lowercase "success" is treated as success; "SUCCESS" or any other value
 * goes out as "common_fail" with the server message. Network failures also become "common_fail",
 * and they are not logged.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.ReportBean;
import com.torrivio.eleccard.model.databean.ReportDetailBean;

/**
 *  检查报告相关Action请求
 */

public class ReportActionsCreator extends BaseRxAction{
    public ReportActionsCreator(Dispatcher dispatcher){
        super(dispatcher);
    }

    //获取电子报告列表
    public void qryReportList(String userId,String personCardNo,String exam){
        // All three arguments are passed to ApiWrapper unchanged; no input is checked before the
        // request starts.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryReportList(userId,personCardNo,exam),
                        new MyCallBack<CommonListResponse<ReportBean>>() {
                            @Override
                            public void onSuccess(String code, String msg, CommonListResponse<ReportBean> response) {
                                if(code.equals("success")){
                                    // The payload is response.list rather than the whole
                                    // CommonListResponse, so "get_report_list" listeners receive
                                    // the bare list of ReportBean.
                                    mDispatcher.dispatch("get_report_list","success_data",response.list);
                                }else{
                                    mDispatcher.dispatch("common_fail","error_msg",msg);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                mDispatcher.dispatch("common_fail","error_msg",msg);
                            }

                            @Override
                            public void onFinish() {
                                mDispatcher.dispatch("request_end");
                            }
                        });
    }
    //查询电子报告详情
    public void qryReportDetail(String userId, String personCardNo, String exam,String examId,String rptNo,String examType){
        mDispatcher.dispatch("request_start");
        // All six query arguments are forwarded as given, and on success the ReportDetailBean is
        // dispatched whole under "get_report_detail".
        addSubscription(ApiWrapper.getInstance().qryReportDetail(userId,personCardNo,exam,examId,rptNo,examType),
                new MyCallBack<ReportDetailBean>() {
                    @Override
                    public void onSuccess(String code, String msg, ReportDetailBean response) {
                        if(code.equals("success")){
                            mDispatcher.dispatch("get_report_detail","success_data",response);
                        }else{
                            mDispatcher.dispatch("common_fail","error_msg",msg);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail","error_msg",msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
