package cn.com.chinatelecom.account.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;

/**
 * The events waiting to be synced, kept in SharedPreferences per mode, and their upload to the sync
 * address (the setting KEY_SYNC_URL in the same preferences).
 */
final class EventQueueStore {
    static final String PREFS = "ct_account_sync";
    static final String KEY_SYNC_URL = "sync_url";
    private static final String KEY_EVENTS = "events_";

    private EventQueueStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored events of this mode followed by the new ones; the stored ones leave the store. */
    static synchronized Queue<String> loadEvents(Context context, List items, int mode) throws Exception {
        Queue<String> queue = new LinkedList<>();
        String stored = prefs(context).getString(KEY_EVENTS + mode, null);
        if (stored != null) {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                queue.add(array.getString(i));
            }
        }
        if (items != null) {
            for (Object item : items) {
                queue.add(String.valueOf(item));
            }
        }
        prefs(context).edit().remove(KEY_EVENTS + mode).apply();
        return queue;
    }

    /** Posts the events as a JSON array to the sync address and returns its reply; null without an address. */
    static String buildPayload(Context context, Queue<String> events) throws Exception {
        String address = prefs(context).getString(KEY_SYNC_URL, null);
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        byte[] body = new JSONArray(events).toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Puts the events back in front of what is stored for this mode. */
    static synchronized void requeue(Context context, Queue events, int mode) throws Exception {
        JSONArray array = new JSONArray(events);
        String stored = prefs(context).getString(KEY_EVENTS + mode, null);
        if (stored != null) {
            JSONArray old = new JSONArray(stored);
            for (int i = 0; i < old.length(); i++) {
                array.put(old.get(i));
            }
        }
        prefs(context).edit().putString(KEY_EVENTS + mode, array.toString()).apply();
    }

    static synchronized void clearEvents(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(KEY_EVENTS)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
