package com.nio.media.videoclip.utils;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Flyme: its dark-status-bar-icon flag in the window's meizuFlags. */
class LightStatusBarCompat$MeizuLightStatusBarImpl implements LightStatusBarCompat.ILightStatusBar {
    static boolean isSupported() {
        try {
            WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    @Override
    public void setLightStatusBar(Window window, boolean enabled) {
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field flagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            flagField.setAccessible(true);
            flagsField.setAccessible(true);
            int flag = flagField.getInt(null);
            int flags = flagsField.getInt(params);
            flagsField.setInt(params, enabled ? flags | flag : flags & ~flag);
            window.setAttributes(params);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
