/*
 * Settles a batch of stored events in the background according to a response. run loads the events
 * for the given items and mode and passes them to buildPayload. It parses the returned string as
 * JSON and reads its code. A code of 0 clears the stored events, and anything else puts them back
 * in the queue.
 */
package cn.com.chinatelecom.account.sync;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Queue;

import org.json.JSONObject;

final class SyncRunnable implements Runnable {
    final Context context;
    final List items;
    final int mode;

    SyncRunnable(Context context, List events, int mode) {
        this.context = context;
        this.items = events;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Queue events = EventQueueStore.loadEvents(this.context, this.items, this.mode);
            // Nothing stored for these items means there is nothing to send, so the store is left
            // as it is.
            if (events.isEmpty()) {
                return;
            }
            String payload = EventQueueStore.buildPayload(this.context, events);
            JSONObject responseJson = null;
            // The value stays -1 when the string is empty or parsing fails, which leads to a
            // requeue.
            int code = -1;
            try {
                if (!TextUtils.isEmpty(payload)) {
                    responseJson = new JSONObject(payload);
                    code = responseJson.getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // only a parsed response with code 0 clears the stored events
            if (responseJson == null || code != 0) {
                EventQueueStore.requeue(this.context, events, this.mode);
                return;
            }
            EventQueueStore.clearEvents(this.context);
            events.clear();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
