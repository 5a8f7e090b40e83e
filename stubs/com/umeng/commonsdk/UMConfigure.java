// Stand-in for the Umeng common SDK (com.umeng.commonsdk), the set-up step of the Umeng push
// service, written for this project from its callers.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Set-up of the Umeng services. The stand-in sends nothing anywhere; it only records that the app
 * initialised them.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + context.getPackageName() + " appkey " + appkey + " channel " + channel
                + " device type " + deviceType);
    }
}
