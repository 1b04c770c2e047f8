package com.nio.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared preferences file: typed puts and gets. */
public final class SharedPreferencesHelper {
    private static SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("nio_shared_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }
}
