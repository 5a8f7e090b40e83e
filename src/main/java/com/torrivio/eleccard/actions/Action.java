package com.torrivio.eleccard.actions;

import java.util.HashMap;

/**
 * One dispatched event: a type string and the key/value pairs given to Dispatcher.dispatch.
 */
public class Action {
    private final String type;
    private final HashMap<String, Object> data;

    public Action(String type, HashMap<String, Object> data) {
        this.type = type;
        // Never null, so stores can call getData().get(...) on actions sent without pairs.
        this.data = data == null ? new HashMap<String, Object>() : data;
    }

    public String getType() {
        return type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }
}
