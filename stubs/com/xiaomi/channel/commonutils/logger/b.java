package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): its logger. */
public class b {
    private static final String TAG = "MiPush";

    public static void a(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void c(String message) {
        Log.i(TAG, message);
    }
}
