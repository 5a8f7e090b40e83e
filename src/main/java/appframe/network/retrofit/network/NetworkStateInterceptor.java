/*
 * OkHttp interceptor that blocks requests while the device has no network. Each call asks the
 * NetworkMonitor built from the constructor's Context whether it is connected. If not, it throws
 * Api.APIException with code "400" before anything is sent. Otherwise it forwards the unchanged
 * request down the chain.
 */
package appframe.network.retrofit.network;

import android.content.Context;

import appframe.network.retrofit.Api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkStateInterceptor implements Interceptor {
    NetworkMonitor mMonitor;
    public NetworkStateInterceptor(Context context){
        mMonitor = new NetworkMonitor(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The check runs on every request, so a request is refused even if connectivity returns a
        // moment later.
        if(!mMonitor.isConnected()){
            throw new Api.APIException("400","无网络连接，请检查");
        }
        // The request passes on unchanged, and the response comes back unchanged.
        return chain.proceed(chain.request());
    }
}
