package appframe.network.update;

/**
 * Outcome of UpdateAgent.update, on the main thread.
 */
public interface UpdateCallBack {

    /** The installed version is the newest one. */
    void noUpdate();

    /** A newer version was refused, or the check or download failed. */
    void cancelUpdate();

    /** A newer version was accepted but storage permission is missing to download it. */
    void needPermission();
}
