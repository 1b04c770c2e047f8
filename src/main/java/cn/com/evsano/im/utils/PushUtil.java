package cn.com.evsano.im.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import cn.com.evsano.im.IMManager;
import cn.com.evsano.im.presentation.event.V2MessageEvent;
import cn.com.evsano.im.presentation.model.Conversation;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows a notification for each new message that arrives while no screen of the app is in front; the app host
 * gives the notification's intent (IMManager.obtainNotification). Starts with the first getInstance.
 */
public class PushUtil implements Observer {
    private static final String CHANNEL = "im_message";
    private static volatile PushUtil instance;
    private int mNotifyId;

    private PushUtil() {
        V2MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        if (instance == null) {
            synchronized (PushUtil.class) {
                if (instance == null) {
                    instance = new PushUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof V2TIMMessage) || Foreground.isForeground() || ((V2TIMMessage) data).isSelf()) {
            return;
        }
        V2TIMMessage message = (V2TIMMessage) data;
        Context context = IMManager.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent intent = IMManager.obtainNotification(message);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(message.getSender())
                .setContentText(Conversation.summary(message))
                .setAutoCancel(true)
                .setContentIntent(intent);
        manager.notify(++mNotifyId, builder.build());
    }
}
