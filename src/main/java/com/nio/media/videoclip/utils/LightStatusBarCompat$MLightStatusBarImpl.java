package com.nio.media.videoclip.utils;

import android.view.View;
import android.view.Window;

/** Android 6.0 and later: the light-status-bar flag of the window's decor view. */
class LightStatusBarCompat$MLightStatusBarImpl implements LightStatusBarCompat.ILightStatusBar {
    @Override
    public void setLightStatusBar(Window window, boolean enabled) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (enabled) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
