/*
 * Network call callback: the JSON response on success, otherwise an error message.
 */
package com.torrivio.eleccard.listener;

import org.json.JSONObject;

public interface NetResponseListener {
    void onSuccess(final JSONObject response);
    void onFailed(String errorMsg);
}
