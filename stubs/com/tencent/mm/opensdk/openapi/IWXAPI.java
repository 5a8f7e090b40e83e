// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a billing service, written for this
// project from its callers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The app's link to the WeChat app on the phone.
 */
public interface IWXAPI {
    /** Registers the app id with WeChat; false when WeChat is not there. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Whether the installed WeChat supports the API the app uses (payment). */
    boolean isWXAppSupportAPI();

    /** Hands the request to WeChat; false when it could not be handed over. */
    boolean sendReq(PayReq req);
}
