package com.nio.media.videoclip.utils;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** MIUI: its dark-status-bar-text extra flag of the window (Window.setExtraFlags, MIUI only). */
class LightStatusBarCompat$MIUILightStatusBarImpl implements LightStatusBarCompat.ILightStatusBar {
    private static final String FLAG_CLASS = "android.view.MiuiWindowManager$LayoutParams";

    static boolean isSupported() {
        try {
            Class.forName(FLAG_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void setLightStatusBar(Window window, boolean enabled) {
        try {
            Field field = Class.forName(FLAG_CLASS).getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int flag = field.getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, enabled ? flag : 0, flag);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
