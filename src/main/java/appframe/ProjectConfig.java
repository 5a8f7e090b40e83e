/*
 * Holds a process-wide debug flag changed by setDebugMode and read by isDebugMode, while isDebug
 * returns false regardless.
 */
package appframe;

public class ProjectConfig {

    private static boolean sIsDebug;

    public static boolean isDebugMode() {
        return sIsDebug;
    }

    public static void setDebugMode(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static boolean isDebug() {
        return false;
    }
}
