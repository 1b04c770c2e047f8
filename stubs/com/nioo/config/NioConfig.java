// Stand-in for the maker's remote configuration SDK (com.nioo.config, no public artifact): values that the
// configuration service pushed are kept per module in memory; a key it never pushed answers the caller's default.
package com.nioo.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NioConfig {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private NioConfig() {
    }

    /** A value as the configuration service pushes it. */
    public static void put(ConfigModule module, String key, String value) {
        VALUES.put(module + "/" + key, value);
    }

    public static String getString(ConfigModule module, String key, String defaultValue) {
        String value = VALUES.get(module + "/" + key);
        return value != null ? value : defaultValue;
    }
}
