// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a billing service, written for this
// project from its callers.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Makes the app's link to WeChat. In this stand-in WeChat is not installed, so nothing can be
 * registered or paid: every IWXAPI call answers false. Only a test may say otherwise, with
 * setWXAppInstalledForTest(true): then the calls answer true and sendReq accepts the request, but
 * nothing is paid; the payment's outcome is still only what the app's server reports.
 */
public class WXAPIFactory {
    private static volatile boolean sInstalled;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return sInstalled;
            }

            @Override
            public boolean isWXAppInstalled() {
                return sInstalled;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return sInstalled;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.i("WXAPI", "pay request for prepay id " + (req == null ? null : req.prepayId)
                        + (sInstalled ? " handed to WeChat" : " not sent: WeChat is not installed"));
                return sInstalled && req != null;
            }
        };
    }

    /** For tests only: whether WeChat counts as installed. The app never calls this. */
    public static void setWXAppInstalledForTest(boolean installed) {
        sInstalled = installed;
    }
}
