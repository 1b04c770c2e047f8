package com.qiniu.android.utils;

/** Stand-in for the Qiniu upload SDK's string helper (the SDK is not served here): the one check the app calls. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
