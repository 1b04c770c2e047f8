/*
 * Picks one light-status-bar strategy once, in the static initializer, from the isSupported checks
 * of the vendor-specific implementations and the SDK level. Every call to the public
 * setLightStatusBar then goes to that strategy. If no check matches, a no-op implementation is
 * used. Any exception thrown by the chosen strategy is printed and swallowed, so callers never see
 * a failure.
 */
package com.nio.media.videoclip.utils;

import android.os.Build;
import android.view.Window;

public class LightStatusBarCompat {
    private static ILightStatusBar statusBarImpl;

    static {
        // This isSupported check runs before the SDK test. Where it passes on M or later,
        // LightStatusBarCompat$1 is used instead of LightStatusBarCompat$MLightStatusBarImpl.
        if (LightStatusBarCompat$MIUILightStatusBarImpl.isSupported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarImpl = new LightStatusBarCompat$1();
            } else {
                statusBarImpl = new LightStatusBarCompat$MIUILightStatusBarImpl();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBarImpl = new LightStatusBarCompat$MLightStatusBarImpl();
        } else if (LightStatusBarCompat$MeizuLightStatusBarImpl.isSupported()) {
            statusBarImpl = new LightStatusBarCompat$MeizuLightStatusBarImpl();
        } else {
            statusBarImpl = new ILightStatusBar() {
                @Override
                public void setLightStatusBar(Window window, boolean enabled) {
                    // No supported way to change the status bar on this device
                }
            };
        }
    }

    public static void setLightStatusBar(Window window, boolean enabled) {
        try {
            statusBarImpl.setLightStatusBar(window, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    interface ILightStatusBar {
        void setLightStatusBar(Window window, boolean enabled);
    }
}
