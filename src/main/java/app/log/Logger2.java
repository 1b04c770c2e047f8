package app.log;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String msg, Boolean enabled) {
        if (enabled != null && enabled) {
            Log.e(tag, msg);
        }
    }
}
