// Stand-in for the electronic social security card SDK (essclib.pingan.ai.request.biap), an
// outside sign-in and payment-password service, written for this project from its callers.
package essclib.pingan.ai.request.biap.net;

import android.util.Log;

/**
 * The SDK's logger, writing to the Android log.
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
