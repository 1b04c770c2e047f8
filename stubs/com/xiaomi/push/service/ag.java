package com.xiaomi.push.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the online config (int values by key) the server sends. */
public class ag {
    private static ag instance;
    private final Map<Integer, Integer> values = new HashMap<>();

    public static synchronized ag a(Context context) {
        if (instance == null) {
            instance = new ag();
        }
        return instance;
    }

    /** The value the server sent for the key, or the default. */
    public synchronized int a(int key, int defaultValue) {
        Integer value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
