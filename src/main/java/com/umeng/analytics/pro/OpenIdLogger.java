/*
 * Static logging helper that writes to the Android log under one tag at error, info, debug or warn
 * level, but only while debugEnabled is on. The flag starts off, and setDebug switches it. Each
 * message is built by formatMessage from a label plus alternating key and value arguments.
 */
package com.umeng.analytics.pro;

import android.util.Log;

public class OpenIdLogger {

	private static boolean debugEnabled;
	private static final String TAG = "OpenId";
	
	static {
		debugEnabled = false;
	}
	
	/**
	 * A null key or value prints as empty, so ("a", null) gives "a:".
	 */
	private static String formatPair(Object key, Object value) {
        if (key == null) {
            key = "";
        }
        if (value == null) {
            value = "";
        }
        return String.format("%s:%s", key, value);
    }

    public static void logError(String message, Object... keysAndValues) {
        if (debugEnabled) {
            Log.e(TAG, formatMessage(message, keysAndValues));
        }
    }

    /**
     * Produces "[msg] k:v,k:v" and appends a trailing odd argument bare: ("start", "a", 1, "b",
     * null, "x") gives "[start] a:1,b:,x". When both are null the result is an empty string; a
     * null msg alone becomes "-".
     */
    private static String formatMessage(String msg, Object... keysAndValues) {
        if ((msg == null) && (keysAndValues == null)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (msg == null) {
            msg = "-";
        }
        sb.append(String.format("[%s] ", new Object[]{msg}));
        if (keysAndValues != null) {
            int len = keysAndValues.length;
            int i = 0;
            while (i + 1 < keysAndValues.length) {
              Object key = keysAndValues[i];
              Object value = keysAndValues[(i + 1)];
              sb.append(formatPair(key, value));
              if (i + 1 < len - 1) {
                sb.append(",");
              }
              i += 2;
            }
            if (i == keysAndValues.length - 1) {
              sb.append(keysAndValues[i]);
            }
        }
        return sb.toString();
    }
    public static void logInfo(String message, Object... keysAndValues) {
        if (debugEnabled) {
            Log.i(TAG, formatMessage(message, keysAndValues));
        }
    }
    public static void logVerbose(String message, Object... keysAndValues) {
        if (debugEnabled) {
            Log.d(TAG, formatMessage(message, keysAndValues));
        }
    }
    public static void logWarn(String message, Object... keysAndValues) {
        if (debugEnabled) {
            Log.w(TAG, formatMessage(message, keysAndValues));
        }
    }
    /**
     * The change itself is always logged, even when debugging is being turned off.
     */
    public static void setDebug(boolean debug) {
        Log.d( "OpenId", "setDebug:" + debug );
        debugEnabled = debug;
    }
}
