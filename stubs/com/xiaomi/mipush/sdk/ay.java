package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.ii;
import com.xiaomi.push.jt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the client of the push service; there is no push service here, so it keeps what is sent to it. */
public class ay {
    private static ay instance;
    private final List<jt> sent = new ArrayList<>();

    public static synchronized ay a(Context context) {
        if (instance == null) {
            instance = new ay();
        }
        return instance;
    }

    public synchronized void a(jt message, ii kind, boolean encrypt, Object metaInfo) {
        sent.add(message);
    }

    public synchronized List<jt> sent() {
        return new ArrayList<>(sent);
    }
}
