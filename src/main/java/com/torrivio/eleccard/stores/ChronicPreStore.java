/*
 * Relays request markers, failures and three disease-service results as store-change events
 * without keeping any state, using the same action types as ChronicStore. Result payloads come
 * from the action's "success_data" entry and failure payloads from "error_msg"; unlisted types are
 * ignored.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;

public class ChronicPreStore extends Store {
    public ChronicPreStore(Dispatcher dispatcher) {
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
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "rest/disease/getCheckStatus":
                // Result payloads are passed on uncast, so receivers must cast them to the
                // expected type themselves.
                emitStoreChange("rest/disease/getCheckStatus", action.getData().get("success_data"));
                break;
            case "rest/disease/addDisease":
                emitStoreChange("rest/disease/addDisease", action.getData().get("success_data"));
                break;

            case "rest/disease/getDiseaseList":
                emitStoreChange("rest/disease/getDiseaseList", action.getData().get("success_data"));
                break;
        }
    }
}
