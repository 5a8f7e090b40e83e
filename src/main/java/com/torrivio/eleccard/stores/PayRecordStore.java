/*
 * Keeps the latest payment record list and the details of one record, each set from success_data
 * of its action before the matching type goes to emitStoreChange. Getters return null until the
 * relevant action has arrived.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.model.databean.OutpatientPayDetailBean;

import java.util.List;

public class PayRecordStore extends Store {


    public List<OutpatientPayDetailBean> getmPayDetailList() {
        return mPayDetailList;
    }

    private List<OutpatientPayDetailBean> mPayDetailList;

    public PayRecordStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // Logs every incoming type, including ones the switch then ignores, before any branch
        // runs.
        System.out.println("onAction：" + action.getType());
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
            case "query_pay_record":
                // The generic cast is unchecked, so a list of another element type passes here and
                // fails only when an element is read.
                this.mPayRecordList=(List<OrderInfoBean>) action.getData().get("success_data");
                emitStoreChange("query_pay_record");
                break;

            case "query_pay_record_details":
                this.mPayDetailList=(List<OutpatientPayDetailBean>) action.getData().get("success_data");
                emitStoreChange("query_pay_record_details");
                break;
        }

    }
    List<OrderInfoBean> mPayRecordList;

    public List<OrderInfoBean> getPayRecordList() {
        return mPayRecordList;
    }

}
