package appframe.network.retrofit;

import com.torrivio.eleccard.app.MyApplication;

import appframe.network.retrofit.network.NetworkStateInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services that ApiWrapper calls. One OkHttp client is shared; one service is
 * kept per base URL, so a changed NetPathConstants.SERVER_URL gets its own service.
 */
public class Api {
    private static final long TIMEOUT_SECONDS = 30;

    private static OkHttpClient sClient;
    private static final Map<String, ApiService> sServices = new HashMap<>();

    protected Api() {
    }

    /**
     * The plain Retrofit service for baseUrl (a missing trailing "/" is added).
     */
    protected ApiService getService(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        synchronized (Api.class) {
            ApiService service = sServices.get(url);
            if (service == null) {
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(client())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                service = retrofit.create(ApiService.class);
                sServices.put(url, service);
            }
            return service;
        }
    }

    /**
     * Wraps a service so that a call which cannot even be built (Retrofit rejects the method, for
     * example one without an HTTP annotation) comes back as an Observable that fails, and so
     * reaches the callback's onFailure, instead of throwing at the caller.
     */
    protected ApiService getProxy(final ApiService service) {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            return method.invoke(service, args);
                        } catch (InvocationTargetException e) {
                            if (method.getReturnType() == Observable.class) {
                                return Observable.error(e.getCause());
                            }
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * Runs the request on the IO scheduler and delivers its result on the main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (MyApplication.getInstance() != null) {
                builder.addInterceptor(new NetworkStateInterceptor(MyApplication.getInstance()));
            }
            sClient = builder.build();
        }
        return sClient;
    }

    /**
     * A failure raised on the app's side before or instead of an HTTP answer (e.g. no network).
     * An IOException, so OkHttp and Retrofit hand it to the Observable's onError.
     */
    public static class APIException extends IOException {
        private final String code;

        public APIException(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
