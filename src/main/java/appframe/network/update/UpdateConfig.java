package appframe.network.update;

/**
 * Settings of the update check: where the update file is and whether a check is running.
 */
public class UpdateConfig {

    /** True while a check, its dialog or its download is in progress; callers reset it before a new check. */
    public static boolean sIsUpdating = false;

    private static String sUpdateUrl;

    private UpdateConfig() {
    }

    /** The URL of the update file (its format is described in UpdateAgent). */
    public static void setUpdateUrl(String url) {
        sUpdateUrl = url;
    }

    static String getUpdateUrl() {
        return sUpdateUrl;
    }
}
