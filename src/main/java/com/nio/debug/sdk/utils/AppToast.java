package com.nio.debug.sdk.utils;

import android.widget.Toast;

import cn.com.evsano.start.App;

/** Short toasts of the feedback screens. */
public final class AppToast {
    private AppToast() {
    }

    public static void show(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
