/*
 * Relays disease-related results without storing anything: each of the three rest/disease types
 * passes its success_data straight to emitStoreChange as the payload, and the request lifecycle
 * types are forwarded as in the other stores.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;

public class PharmacyStore extends Store {

    public PharmacyStore(Dispatcher dispatcher) {
        super(dispatcher);
    }
    @Override
    @Subscribe
    public void onAction(Action action){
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
            // With no field to read later, a listener must use the payload of this event; the
            // path-style type string also serves as the event name.
            case "rest/disease/getDiseaseList":
                emitStoreChange("rest/disease/getDiseaseList",action.getData().get("success_data"));
                break;
            case "rest/disease/getCheckStatus":
                emitStoreChange("rest/disease/getCheckStatus",action.getData().get("success_data"));
                break;
            case "rest/disease/addDisease":
                emitStoreChange("rest/disease/addDisease",action.getData().get("success_data"));
                break;

        }
    }

}
