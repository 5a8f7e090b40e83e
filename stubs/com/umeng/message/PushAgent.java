// Stand-in for the Umeng push SDK (com.umeng.message), a push service, written for this project
// from its callers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Stand-in for the push service's client. There is no push server here: register() gives the
 * device a token made and kept on the device (the same one on every call) and reports it on the
 * main thread. No message arrives on its own: deliver() hands one to the message handler, as the
 * service does when a message comes in.
 */
public class PushAgent {
    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /** A message arrives: the handler the app set deals with it. */
    public void deliver(UMessage message) {
        if (mMessageHandler != null) {
            mMessageHandler.dealWithNotificationMessage(mContext, message);
        }
    }

    /** Called by each activity as it starts; the real service counts app starts, this one nothing. */
    public void onAppStart() {
    }
}
