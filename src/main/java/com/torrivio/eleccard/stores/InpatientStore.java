/*
 * Caches inpatient expense and prepayment results from dispatched actions and emits change events
 * for them. The daily expense response and the prepaid record are stored from "success_data" and
 * read back through getters after their events. Payment outcomes are forwarded without being kept.
 */
package com.torrivio.eleccard.stores;

import appframe.network.response.CommonListResponse;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DayExpenseBean;
import com.torrivio.eleccard.model.databean.PrepaidRecordBean;

public class InpatientStore extends Store {
    public InpatientStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                // nothing to clear if no day expense list has been loaded yet
                if (dayExpenseBeanCommonListResponse != null && dayExpenseBeanCommonListResponse.list != null) {
                    // Empties the list in place, so a caller still holding the response from
                    // getDayExpenseBeanCommonListResponse sees an empty list after a failure, not
                    // stale rows.
                    dayExpenseBeanCommonListResponse.list.clear();
                }
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

            case "get_one_day":
                // Replaces the whole response object; the previous one is no longer referenced by
                // this store.
                dayExpenseBeanCommonListResponse = (CommonListResponse<DayExpenseBean>) action.getData().get("success_data");
                emitStoreChange("get_one_day");
                break;
            case "get_prepaid_record":
                prepaidRecordBean = (PrepaidRecordBean) action.getData().get("success_data");
                emitStoreChange("get_prepaid_record");
                break;

            case "pay_failed":
                // Failure text comes from the "error_msg" entry of the action's data.
                emitStoreChange("pay_failed",action.getData().get("error_msg"));
                break;
            case "pay_succeed":
                emitStoreChange("pay_succeed",action.getData().get("error_msg"));
                break;
        }
    }



    /**
     * Declared below onAction, which Java allows; null until "get_one_day" arrives.
     */
    CommonListResponse<DayExpenseBean> dayExpenseBeanCommonListResponse;
    PrepaidRecordBean prepaidRecordBean;

    public CommonListResponse<DayExpenseBean> getDayExpenseBeanCommonListResponse() {
        return dayExpenseBeanCommonListResponse;
    }

    public PrepaidRecordBean getPrepaidRecordBean() {
        return prepaidRecordBean;
    }
}
