package com.nio.lib.share.core;

import android.content.Context;

/** The share library's application context, set by {@link NSConfiguration#init}. */
public final class NSGlobal {
    public static Context context;

    private NSGlobal() {
    }
}
