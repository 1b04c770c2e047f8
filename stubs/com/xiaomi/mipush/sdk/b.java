package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the call stacks the SDK records for its monitor, uploaded once there are any. */
class b {
    private static final List<String> stacks = new ArrayList<>();

    static synchronized void a(Throwable throwable) {
        stacks.add(android.util.Log.getStackTraceString(throwable));
    }

    /** Anything to upload. */
    static synchronized boolean b(Context context) {
        return !stacks.isEmpty();
    }

    /** The recorded stacks, at most maxCount of them. */
    static synchronized String a(int maxCount) {
        return String.join("\n", stacks.subList(0, Math.min(maxCount, stacks.size())));
    }

    /** After an upload. */
    static synchronized void c(Context context) {
        stacks.clear();
    }
}
