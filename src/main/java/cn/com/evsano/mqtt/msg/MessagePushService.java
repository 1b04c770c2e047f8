package cn.com.evsano.mqtt.msg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.mqtt.msg.message.SystemBusiness;
import cn.com.evsano.mqtt.msg.performer.ContentDetailPerformer;
import cn.com.evsano.mqtt.msg.push.BaseMessagePush;
import cn.com.evsano.mqtt.msg.push.ContentMessagePush;
import cn.com.evsano.mqtt.msg.push.LotteryMessagePush;
import cn.com.evsano.mqtt.msg.push.SystemMessagePush;
import cn.com.evsano.mqtt.protobuf.ParamType;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Takes the MQTT pushes: a payload of length-delimited ParamType key/value pairs becomes a push of its type and
 * shows its notification; tapping it opens the push's detail. Arrivals and taps are reported to the server.
 */
public class MessagePushService extends Service {
    public static final String ACTION_PUSH = "cn.com.evsano.mqtt.PUSH";
    public static final String ACTION_OPEN = "cn.com.evsano.mqtt.OPEN";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DATA = "data";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_PUSH.equals(intent.getAction())) {
            try {
                onPush(parse(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
            } catch (IOException e) {
                Timber.w(e, "bad push payload");
            }
        } else if (intent != null && ACTION_OPEN.equals(intent.getAction())) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra(EXTRA_DATA);
            onOpen(intent.getStringExtra(EXTRA_TYPE), map);
        }
        return START_NOT_STICKY;
    }

    static HashMap<String, String> parse(byte[] payload) throws IOException {
        HashMap<String, String> map = new HashMap<>();
        ByteArrayInputStream in = new ByteArrayInputStream(payload);
        ParamType param;
        while ((param = ParamType.parseDelimitedFrom(in)) != null) {
            map.put(param.getKey(), param.getValue().toStringUtf8());
        }
        return map;
    }

    private void onPush(HashMap<String, String> map) {
        String type = map.get("type");
        String subType = map.get("subtype");
        BaseMessagePush push;
        if ("ls_system".equals(type)) {
            push = new SystemMessagePush(this, subType, map);
        } else if ("ls_content".equals(type)) {
            push = new ContentMessagePush(this, subType, map);
        } else {
            push = new LotteryMessagePush(this, subType, map);
        }
        push.notificationMessage();
        dataReport(map.get("message_id"), "arrive");
    }

    private void onOpen(String type, HashMap<String, String> map) {
        if ("ls_content".equals(type)) {
            new ContentDetailPerformer(this, map).execute();
        } else {
            new SystemBusiness(this, map).execute();
        }
        dataReport(map.get("message_id"), "click");
    }

    private void dataReport(String messageId, String event) {
        HashMap<String, String> params = new HashMap<>();
        params.put("message_id", messageId == null ? "" : messageId);
        params.put("event", event);
        NIONetwork.getInstance().create(MessagePushApi.class).dataReport(params)
                .subscribeOn(Schedulers.io())
                .subscribe(DataReportConsumer.INSTANCE, error -> Timber.w(error, "data report failed"));
    }

    static void onDataReported(BaseModel model) {
        Timber.d("data report: %s", model.getResultCode());
    }
}
