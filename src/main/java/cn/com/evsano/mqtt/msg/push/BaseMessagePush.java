package cn.com.evsano.mqtt.msg.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.com.evsano.mqtt.msg.MessagePushService;

import java.util.HashMap;

/**
 * A push message: its type, its data, and the notification it shows. Tapping the notification hands the message
 * back to MessagePushService, which opens its detail.
 */
public abstract class BaseMessagePush {
    static final String CHANNEL_ID = "push";

    protected final Context mContext;
    protected final String mSubtype;
    protected final HashMap<String, String> mDataMap;

    public BaseMessagePush(Context context, String subType, HashMap<String, String> map) {
        mContext = context;
        mSubtype = subType;
        mDataMap = map;
    }

    public abstract String getMessageType();

    public abstract void notificationMessage();

    protected void notification(String title, String description) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = mDataMap.hashCode();
        Intent open = new Intent(mContext, MessagePushService.class)
                .setAction(MessagePushService.ACTION_OPEN)
                .putExtra(MessagePushService.EXTRA_TYPE, getMessageType())
                .putExtra(MessagePushService.EXTRA_DATA, mDataMap);
        PendingIntent contentIntent = PendingIntent.getService(mContext, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }
}
