package com.nio.media.upload.utils.context;

import android.content.Context;

/** The media upload's context holder: the application context. */
public final class App {
    private App() {
    }

    public static Context getContext() {
        return cn.com.evsano.start.App.getInstance();
    }
}
