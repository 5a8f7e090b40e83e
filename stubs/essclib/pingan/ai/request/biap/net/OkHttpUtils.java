// Stand-in for the electronic social security card SDK (essclib.pingan.ai.request.biap), an
// outside sign-in and payment-password service, written for this project from its callers.
package essclib.pingan.ai.request.biap.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The SDK's shared HTTP client.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private OkHttpUtils() {
    }

    public static OkHttpClient getInstance() {
        return CLIENT;
    }
}
