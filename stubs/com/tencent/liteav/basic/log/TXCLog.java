// Stand-in for the Tencent LiteAV SDK (native; not served here):
// its log, written to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public final class TXCLog {
    private TXCLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
