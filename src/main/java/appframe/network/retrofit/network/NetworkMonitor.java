package appframe.network.retrofit.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the current connection from ConnectivityManager. Needs ACCESS_NETWORK_STATE.
 */
public class NetworkMonitor {
    private final ConnectivityManager mConnectivityManager;

    public NetworkMonitor(Context context) {
        Context appContext = context.getApplicationContext();
        mConnectivityManager = (ConnectivityManager) (appContext != null ? appContext : context)
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * "wifi" on Wi-Fi, the lower-case type name otherwise ("mobile", ...), null when not connected.
     */
    public String getNetType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String name = info.getTypeName();
        return name == null ? "mobile" : name.toLowerCase();
    }

    private NetworkInfo activeNetwork() {
        return mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
    }
}
