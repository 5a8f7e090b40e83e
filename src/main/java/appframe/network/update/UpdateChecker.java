package appframe.network.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The installed version, the update file's contents, and their comparison.
 */
public class UpdateChecker {

    private static OkHttpClient sClient;

    private UpdateChecker() {
    }

    /** The installed versionName, or "" when unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Reads and parses the update file at url, on the calling thread. */
    static UpdateInfo fetch(String url) throws IOException, JSONException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return UpdateInfo.parse(body.string());
        }
    }

    static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /**
     * True when info describes a newer build than the installed one: a higher versionCode, or,
     * when the file gives no versionCode, a higher dotted versionName.
     */
    static boolean isNewer(Context context, UpdateInfo info) {
        if (info.versionCode > 0) {
            return info.versionCode > getVersionCode(context);
        }
        return compareVersionNames(info.versionName, getVersionName(context)) > 0;
    }

    private static int compareVersionNames(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("[^0-9]+");
        String[] pb = b == null ? new String[0] : b.split("[^0-9]+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long na = i < pa.length ? toNumber(pa[i]) : 0;
            long nb = i < pb.length ? toNumber(pb[i]) : 0;
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
        return 0;
    }

    private static long toNumber(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One parsed update file. */
    static class UpdateInfo {
        String versionName;
        int versionCode;
        String url;
        String content;

        static UpdateInfo parse(String json) throws JSONException {
            JSONObject o = new JSONObject(json);
            UpdateInfo info = new UpdateInfo();
            info.versionName = o.optString("versionName", "");
            info.versionCode = o.optInt("versionCode", 0);
            info.url = o.optString("url", "");
            info.content = o.optString("content", "");
            return info;
        }
    }
}
