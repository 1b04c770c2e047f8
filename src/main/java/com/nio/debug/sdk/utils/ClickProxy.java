package com.nio.debug.sdk.utils;

import android.view.View;

/** Passes a click on, but not a second one within half a second. */
public class ClickProxy implements View.OnClickListener {
    private final View.OnClickListener origin;
    private long lastClick;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= 500) {
            lastClick = now;
            origin.onClick(v);
        }
    }
}
