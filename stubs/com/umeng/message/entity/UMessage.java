// Stand-in for the Umeng push SDK (com.umeng.message), a push service, written for this project
// from its callers.
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * One pushed message, kept as the JSON it arrived as. Its "body" object holds the notification's
 * "title" and "text".
 */
public class UMessage {
    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        mRaw = raw;
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
