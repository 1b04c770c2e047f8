// Stand-in for the NetEase live player SDK (com.netease.neliveplayer, no artifact served here):
// its log, written to the Android log.
package com.netease.neliveplayer.util.log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
