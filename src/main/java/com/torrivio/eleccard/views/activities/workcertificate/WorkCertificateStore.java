/*
 * Maps each incoming Action to a store-change event, so screens listening to this store get one
 * event per handled action type. onAction switches on the action's type string and re-emits the
 * same name through emitStoreChange from Store. Depending on the case it adds no payload, the
 * value under "error_msg" or "success_data", or the whole data object. Type strings with no
 * matching case are dropped without any event. The Dispatcher given to the constructor is only
 * passed on to Store.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;

public class WorkCertificateStore extends Store {
    public WorkCertificateStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // The case labels are exact, case-sensitive strings, and each emitted name equals its case
        // label, so listeners compare against these same literals.
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                // Failures carry only the "error_msg" value, so a listener gets the message text
                // and not the rest of the action data.
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "ACTION_UPLOADBASICINFOR_SUCCESS":
                emitStoreChange("ACTION_UPLOADBASICINFOR_SUCCESS");
                break;
            case "ACTION_UPLOADPIC_SUCCESS":
                emitStoreChange("ACTION_UPLOADPIC_SUCCESS", action.getData().get("success_data"));
                break;
            case "ACTION_DATADICTIONARY":
                // Unlike the other payload cases, this one forwards the entire data object instead
                // of a single keyed value.
                emitStoreChange("ACTION_DATADICTIONARY", action.getData());
                break;
            case "APPLYEMPLOYMENTCARD":
                emitStoreChange("APPLYEMPLOYMENTCARD");
                break;
            case "QUERYEMPLOYMENTCARD":
                emitStoreChange("QUERYEMPLOYMENTCARD", action.getData().get("success_data"));
                break;
            case "APPLYEMPLOYMENTCARDRES":
                emitStoreChange("APPLYEMPLOYMENTCARDRES", action.getData().get("success_data"));
                break;
            case "ACTION_QUASKILLSSUBSIDIES":
                emitStoreChange("ACTION_QUASKILLSSUBSIDIES", action.getData().get("success_data"));
                break;
            case "ACTION_APPLYSKILLSSUBSIDIES":
                emitStoreChange("ACTION_APPLYSKILLSSUBSIDIES");
                break;
            case "ACTION_SKILLSSUBSIDIESRECORDS":
                emitStoreChange("ACTION_SKILLSSUBSIDIESRECORDS", action.getData().get("success_data"));
                break;
            case "ACTION_QUAFLEXIBLEEMPLOYMENT":
                emitStoreChange("ACTION_QUAFLEXIBLEEMPLOYMENT", action.getData().get("success_data"));
                break;
            case "ACTION_APPLYFLEXIBLEEMPLOYMENT":
                emitStoreChange("ACTION_APPLYFLEXIBLEEMPLOYMENT");
                break;
            case "ACTION_FLEXIBLEEMPLOYMENTRECORDS":
                emitStoreChange("ACTION_FLEXIBLEEMPLOYMENTRECORDS", action.getData().get("success_data"));
                break;
            case "ACTION_FLEXIBLEEMPLOYMENTSCHEDULE":
                emitStoreChange("ACTION_FLEXIBLEEMPLOYMENTSCHEDULE", action.getData().get("success_data"));
                break;
            case "ACTION_FLEXIBLEEMPLOYMENTDETAIL":
                emitStoreChange("ACTION_FLEXIBLEEMPLOYMENTDETAIL", action.getData().get("success_data"));
                break;
        }
    }
}
