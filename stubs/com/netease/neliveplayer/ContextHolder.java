// Stand-in for the NetEase live player SDK (com.netease.neliveplayer, no artifact served here):
// the application context the SDK was set up with.
package com.netease.neliveplayer;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
