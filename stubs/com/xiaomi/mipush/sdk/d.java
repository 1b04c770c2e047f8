package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the app's registration with the push service; c() is its app id. */
class d {
    private final Context context;

    private d(Context context) {
        this.context = context;
    }

    static d a(Context context) {
        return new d(context);
    }

    String c() {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("appId", "");
    }
}
