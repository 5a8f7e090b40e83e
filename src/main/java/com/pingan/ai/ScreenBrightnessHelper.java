/*
 * Overrides one activity window's brightness by editing that window's layout parameters.
 */
package com.pingan.ai;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ScreenBrightnessHelper {

    /**
     * Per the Android API, i is a fraction from 0 to 1, and a negative value falls back to the
     * user's preferred brightness.
     */
    public static void setBrightness(Activity activity, float i) {
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.screenBrightness = i;
        // The edited parameters apply only once they are written back here.
        localWindow.setAttributes(localLayoutParams);
    }

}
