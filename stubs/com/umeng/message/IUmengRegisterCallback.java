// Stand-in for the Umeng push SDK (com.umeng.message), a push service, written for this project
// from its callers.
package com.umeng.message;

/**
 * Told the outcome of PushAgent.register: the device token, or an error code and message.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
