package appframe.utils;

import android.util.Log;

/**
 * Logcat output under one app tag. Debug and info lines are written only while logging is on.
 */
public class LogUtils {

    private static final String TAG = "eleccard";
    private static final boolean ENABLED = true;

    private LogUtils() {
    }

    public static void d(String msg) {
        if (ENABLED) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (ENABLED) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (ENABLED) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
