// Stand-in for the maker's statistics SDK (com.nio.statistics): the parameters of one event, in order.
package com.nio.statistics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StatMap {
    private final Map<String, String> map = new LinkedHashMap<>();

    public StatMap put(String key, String value) {
        map.put(key, value);
        return this;
    }

    /** Puts the pair; a null value is left out. */
    public StatMap a(String key, String value) {
        return value == null ? this : put(key, value);
    }

    public StatMap append(String key, String value) {
        return put(key, value);
    }

    public StatMap add(String key, String value) {
        return put(key, value);
    }

    /** Numbers and flags as their text (null as "null"). */
    public StatMap put(String key, Object value) {
        return put(key, String.valueOf(value));
    }

    public StatMap add(String key, Object value) {
        return put(key, value);
    }

    /** A list of texts, as the JSON array that the SDK sends. */
    public StatMap putList(String key, java.util.List<String> values) {
        return put(key, new org.json.JSONArray(values).toString());
    }

    Map<String, String> map() {
        return map;
    }
}
