package appframe.network.retrofit.callback;

import android.os.Handler;
import android.os.Looper;

import appframe.network.response.MResponse;
import appframe.network.retrofit.Api;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.observers.DisposableObserver;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.HttpException;

/**
 * Observer of an ApiWrapper request. Each parsed answer goes to onSuccess(status, msg, data);
 * an HTTP error, a network error or an answer that cannot be parsed goes to onFailure(code, msg).
 * onFinish follows either once the request is over. Disposable, so BaseRxAction can cancel it.
 */
public abstract class MyCallBack<T> extends DisposableObserver<MResponse<T>> {
    private static final int CODE_NETWORK = -1;
    private static final int CODE_PARSE = -2;
    private static final int CODE_UNKNOWN = -3;

    /** Set once a callback of this object threw; nothing more is delivered after that. */
    private boolean mFaulted;

    public abstract void onSuccess(String msgCode, String msg, T data);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    @Override
    public void onNext(MResponse<T> response) {
        if (mFaulted) {
            return;
        }
        if (response == null || response.status == null) {
            // Parsed, but not the envelope: treated like an unreadable answer.
            fail(CODE_PARSE, "数据解析错误");
            return;
        }
        try {
            onSuccess(response.status, response.msg, response.data);
        } catch (Throwable t) {
            surface(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mFaulted) {
            return;
        }
        int code;
        String msg;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            msg = "服务器异常(" + code + ")，请稍后重试";
        } else if (e instanceof Api.APIException) {
            code = parseCode(((Api.APIException) e).getCode());
            msg = e.getMessage();
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof EOFException) {
            // EOFException: an empty body; MalformedJsonException: a body that is not JSON.
            code = CODE_PARSE;
            msg = "数据解析错误";
        } else if (e instanceof InterruptedIOException) {
            code = CODE_NETWORK;
            msg = "网络连接超时，请检查网络";
        } else if (e instanceof IOException) {
            code = CODE_NETWORK;
            msg = "网络连接失败，请检查网络";
        } else {
            code = CODE_UNKNOWN;
            msg = e.getMessage() != null ? e.getMessage() : "请求失败";
        }
        fail(code, msg);
    }

    @Override
    public void onComplete() {
        if (mFaulted) {
            return;
        }
        try {
            onFinish();
        } catch (Throwable t) {
            surface(t);
        }
    }

    private void fail(int code, String msg) {
        // Ends this observer, so a later onComplete does not call onFinish a second time.
        dispose();
        try {
            onFailure(code, msg);
            onFinish();
        } catch (Throwable t) {
            surface(t);
        }
    }

    /**
     * A fault inside the app's own callback code is neither swallowed nor turned into onFailure:
     * RxJava would catch it, so it is thrown again from a task of its own on the main looper.
     */
    private void surface(final Throwable fault) {
        mFaulted = true;
        dispose();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fault instanceof RuntimeException) {
                    throw (RuntimeException) fault;
                }
                if (fault instanceof Error) {
                    throw (Error) fault;
                }
                throw new RuntimeException(fault);
            }
        });
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return CODE_UNKNOWN;
        }
    }
}
