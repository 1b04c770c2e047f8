// Stand-in for the maker's core library (com.nio.lib.core): the device id and network-error test.
package com.nio.lib.core.utils;

import java.io.IOException;
import java.util.UUID;

public final class DeviceUtils {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private DeviceUtils() {
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    public static String a() {
        return getDeviceId();
    }

    /** True when [throwable] is a network failure. */
    public static boolean a(Throwable throwable) {
        return throwable instanceof IOException;
    }
}
