/*
 * Stores the latest insurance record and treatment record from dispatched actions, each assigned
 * from success_data before the matching type goes to emitStoreChange, and exposes them through
 * getters. Every incoming type is logged first, and unlisted types are ignored.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.IncrementRecordBean;
import com.torrivio.eleccard.model.InsureRecordBean;
import com.torrivio.eleccard.model.TreatmentRecordBean;

public class SocialStore extends Store {

    public SocialStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // Printed for every action, including types the switch then ignores.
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
            case "action_query_insure_record":

                // Replaced on each action_query_insure_record and null before the first one, so
                // getInsureRecordBean can return null.
                mInsureRecordBean = (InsureRecordBean) action.getData().get("success_data");
                emitStoreChange("action_query_insure_record");
                break;

            case "action_query_treatment_record":
                mTreatmentRecordBean = (TreatmentRecordBean) action.getData().get("success_data");
                emitStoreChange("action_query_treatment_record");
                break;

        }

    }
    public InsureRecordBean getInsureRecordBean() {
        return mInsureRecordBean;
    }
    /**
     * Package-private fields, so same-package classes can reach them directly and bypass the
     * getters.
     */
    InsureRecordBean mInsureRecordBean;

    public TreatmentRecordBean getTreatmentRecordBean() {
        return mTreatmentRecordBean;
    }

    public IncrementRecordBean getIncrementRecordBean() {
        return mIncrementRecordBean;
    }

    IncrementRecordBean mIncrementRecordBean;
    TreatmentRecordBean mTreatmentRecordBean;

}
