// Stand-in for the Umeng push SDK (com.umeng.message), a push service, written for this project
// from its callers.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Handles a pushed message. By default it shows the message as a system notification with the
 * title and text of the message's "body"; the app overrides it to decide first.
 */
public class UmengMessageHandler {
    private static final String CHANNEL_ID = "umeng_push";

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        JSONObject body = msg.getRaw() == null ? null : msg.getRaw().optJSONObject("body");
        String title = body == null ? "" : body.optString("title");
        String text = body == null ? "" : body.optString("text");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon != 0
                ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification notification = builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
