package cn.com.evsano.mqtt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.mqtt.msg.MessagePushService;
import cn.com.evsano.mqtt.protobuf.ParamType;
import cn.com.evsano.start.App;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The Huawei push channel: keeps the device token (locally and in register_id), reports it to the server once the
 * channel is ready, and hands pass-through messages to the app's push handling (MessagePushService).
 */
public class HWPushController {
    public static String register_id;
    private static final String PREFS = "hw_push";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences preferences;
    private boolean ready;
    private String hwPushRegId;

    HWPushController(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getTokenByLocal() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void saveTokenByLocal(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public void setHWPushReady() {
        ready = true;
    }

    public void setHwPushRegId(String regId) {
        hwPushRegId = regId;
    }

    /** Reports the client's push registration (the Huawei token) to the server; nothing before the channel is ready. */
    public void updateClientFile() {
        if (!ready || TextUtils.isEmpty(hwPushRegId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("push_type", "huawei");
        params.put("reg_id", hwPushRegId);
        NIONetwork.getInstance().create(HWPushApi.class).updateClient(params)
                .subscribeOn(Schedulers.io())
                .subscribe(model -> Timber.d("push client updated"), error -> Timber.w(error, "push client not updated"));
    }

    /** A pass-through message is a JSON object of the push's fields (type, subtype, message_id, ...). */
    public static void onHuaweiPushMsgReceiver(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject fields = new JSONObject(message);
            // the MQTT payload's form: length-delimited ParamType messages, one a field
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(payload);
            for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
                String key = it.next();
                ByteString value = ByteString.copyFromUtf8(fields.optString(key));
                out.writeRawVarint32(CodedOutputStream.computeStringSize(ParamType.KEY_FIELD_NUMBER, key)
                        + CodedOutputStream.computeBytesSize(ParamType.VALUE_FIELD_NUMBER, value));
                out.writeString(ParamType.KEY_FIELD_NUMBER, key);
                out.writeBytes(ParamType.VALUE_FIELD_NUMBER, value);
            }
            out.flush();
            Context context = App.getInstance();
            context.startService(new Intent(context, MessagePushService.class).setAction(MessagePushService.ACTION_PUSH)
                    .putExtra(MessagePushService.EXTRA_PAYLOAD, payload.toByteArray()));
        } catch (JSONException | IOException e) {
            Timber.w(e, "bad huawei pass-through message");
        }
    }
}
