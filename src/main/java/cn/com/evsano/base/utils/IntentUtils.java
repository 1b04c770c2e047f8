package cn.com.evsano.base.utils;

import android.content.Intent;

/** Reads of an intent's extras that never throw (a bad parcel gives the default). */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static String getStringExtra(Intent intent, String name) {
        try {
            return intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
