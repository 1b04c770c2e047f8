package cn.com.evsano.base.views;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on unless it comes within 500 ms of the last one passed on (the guard of
 * cn.com.evsano.chargingpile.NoDoubleClickListener). Callers override the click that passed as onNoDoubleClick or
 * as onViewClick; written in Java so that both non-null and nullable Kotlin overrides fit.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long lastClickTime = -500;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    public void onNoDoubleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
