/*
 * Forwards the password-reset flow's events with no stored state: each handled type, including the
 * two separate send-code events, is passed unchanged to emitStoreChange, with common_fail carrying
 * error_msg as its payload.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;

public class ResetPwdStore extends Store {

    public ResetPwdStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action){
        // Types outside these cases fall through the switch and emit nothing; with no getters,
        // listeners learn results only from the event names.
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
            case "send_code_succeed_end":
                emitStoreChange("send_code_succeed_end");
                break;
            case "send_code_succeed":
                emitStoreChange("send_code_succeed");
                break;
            case "reset_password":
                emitStoreChange("reset_password");
                break;
        }
    }

}
