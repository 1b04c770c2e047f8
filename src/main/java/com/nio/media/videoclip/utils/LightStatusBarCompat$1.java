package com.nio.media.videoclip.utils;

import android.view.Window;

/** MIUI on Android 6.0 and later: both the MIUI flag and the platform one, as newer MIUI reads the latter. */
class LightStatusBarCompat$1 implements LightStatusBarCompat.ILightStatusBar {
    @Override
    public void setLightStatusBar(Window window, boolean enabled) {
        new LightStatusBarCompat$MIUILightStatusBarImpl().setLightStatusBar(window, enabled);
        new LightStatusBarCompat$MLightStatusBarImpl().setLightStatusBar(window, enabled);
    }
}
