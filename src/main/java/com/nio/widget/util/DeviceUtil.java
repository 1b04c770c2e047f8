package com.nio.widget.util;

import android.content.res.Resources;

/** Screen measures. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
