/*
 * Caches the report list and a single report detail from dispatched actions, each assigned from
 * success_data before the matching type goes to emitStoreChange. The two fields are independent,
 * so loading a detail leaves the list in place.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.ReportBean;
import com.torrivio.eleccard.model.databean.ReportDetailBean;

import java.util.List;

public class ReportStore extends Store {

    /**
     * Package-private and null until get_report_list arrives; the getter returns this same
     * reference.
     */
    List<ReportBean>  reportBeanCommonListResponse;
    public ReportStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public ReportDetailBean getReportDetailBean() {
        return reportDetailBean;
    }

    private  ReportDetailBean reportDetailBean;
    @Override
    @Subscribe
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "get_report_list":
                reportBeanCommonListResponse = (List<ReportBean>) action.getData().get("success_data");
                emitStoreChange("get_report_list");
                break;
            // A success_data that is not a ReportDetailBean throws ClassCastException and no event
            // is emitted.
            case "get_report_detail":
                reportDetailBean= (ReportDetailBean) action.getData().get("success_data");
                emitStoreChange("get_report_detail");
                break;
        }
    }

    public List<ReportBean> getReportBeanCommonListResponse() {
        return reportBeanCommonListResponse;
    }

}
