// Stand-in for the Tencent LiteAV SDK's log: Android's log.
package com.tencent.rtmp;

import android.util.Log;

public final class TXLog {
    private TXLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
