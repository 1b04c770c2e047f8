// Stand-in for the NetEase IM SDK (com.netease.nimlib, no artifact served here; the repo holds some of its internal classes):
// a protocol property map: integer tags to string values.
package com.netease.nimlib.net.protocol.model;

import java.util.Map;
import java.util.TreeMap;

public class Property {
    private final Map<Integer, String> values = new TreeMap<>();

    public void putString(int key, String value) {
        values.put(key, value);
    }

    public void putInt(int key, int value) {
        values.put(key, String.valueOf(value));
    }

    public String get(int key) {
        return values.get(key);
    }

    public int getInteger(int key) {
        return Integer.parseInt(values.get(key));
    }

    public int size() {
        return values.size();
    }

    public Map<Integer, String> entries() {
        return values;
    }
}
