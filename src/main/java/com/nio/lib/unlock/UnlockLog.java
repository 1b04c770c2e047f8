package com.nio.lib.unlock;

import android.util.Log;

/** The digital key's log. */
public final class UnlockLog {
    public static final UnlockLog log = new UnlockLog();

    private UnlockLog() {
    }

    public void error(Throwable throwable) {
        Log.e("Nio.Unlock", String.valueOf(throwable.getMessage()), throwable);
    }

    public void debug(String message) {
        Log.d("Nio.Unlock", message);
    }
}
