package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;

/**
 * Store for screens that keep no state of their own. Every action is passed on as a change of the
 * same type; its data is the "success_data" entry, or the "error_msg" entry when there is no
 * "success_data", or null.
 */
public class EmptyStore extends Store {

    public EmptyStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        Object data;
        if (action.getData().containsKey("success_data")) {
            data = action.getData().get("success_data");
        } else {
            data = action.getData().get("error_msg");
        }
        emitStoreChange(action.getType(), data);
    }
}
