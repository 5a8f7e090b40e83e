package appframe.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, from the application's resources once init has run.
 */
public class DisplayHelperUtils {

    private static Context sContext;

    private DisplayHelperUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        Resources res = sContext != null ? sContext.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }
}
