/*
 * Reads device details for request parameters. An instance wraps the system TelephonyManager to
 * return the device ID, while the static setInfo fills a CommonParams with brand and model, SDK
 * level, the stored device token, a fixed MAC string, a network-type code and a root flag of "0".
 */
package appframe.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import appframe.network.request.CommonParams;
import appframe.network.retrofit.network.NetworkMonitor;

import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;

public class MobileManager {
    TelephonyManager mTelManager;

    public MobileManager(Context context) {
        mTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getMEID() {
        return mTelManager.getDeviceId();
    }

    public static void setInfo(CommonParams commonParams) {

        commonParams.equipmentNumber = Build.BRAND + " " + Build.MODEL;
        commonParams.operatingSystemVersion = "" + Build.VERSION.SDK_INT;
        commonParams.uuid = Constants.DEVICE_TOKEN;
        commonParams.devicMAC = "11:22:33:44:55";
        commonParams.netReach = "";
        NetworkMonitor networkMonitor = new NetworkMonitor(MyApplication.getInstance());
        // 0: 无网络, 1: 非wifi网络, 2: wifi
        int netType = 0;
        // A null net type maps to 0, "wifi" to 2 and anything else to 1; the code is then appended
        // to the empty netReach, giving "0", "1" or "2".
        if (networkMonitor.getNetType() != null) {
            if (networkMonitor.getNetType().equals("wifi")) {
                netType = 2;
            } else {
                netType = 1;
            }
        }
        commonParams.netReach += netType;
        commonParams.rootApp = "0";
    }

}
