package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the tiny-data client's state: the app's context and the send queue. */
public class MiTinyDataClient$a {
    private static MiTinyDataClient$a instance;
    private final Context context;
    final MessageQueue queue;

    private MiTinyDataClient$a(Context context) {
        this.context = context.getApplicationContext();
        this.queue = new MessageQueue(this);
    }

    static synchronized MiTinyDataClient$a get(Context context) {
        if (instance == null) {
            instance = new MiTinyDataClient$a(context);
        }
        return instance;
    }

    static Context a(MiTinyDataClient$a client) {
        return client.context;
    }
}
