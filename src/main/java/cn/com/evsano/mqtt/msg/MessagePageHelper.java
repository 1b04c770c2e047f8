package cn.com.evsano.mqtt.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.evsano.ui.activity.NioStreamLoadingActivity;

import java.util.HashMap;

/** Opens the pages of push messages. */
public final class MessagePageHelper {
    private MessagePageHelper() {
    }

    /** The message's detail: the stream loading page with the message id. */
    public static void goMessageDetail(Context context, HashMap<String, String> map) {
        Intent intent = new Intent(context, NioStreamLoadingActivity.class)
                .putExtra("id", map.get("message_id"))
                .putExtra("host", "message");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
