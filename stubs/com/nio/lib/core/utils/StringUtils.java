// Stand-in for the maker's core library (com.nio.lib.core): string helpers.
package com.nio.lib.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    /** The SHA-256 of [text], as lower-case hex. */
    public static String a(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first non-empty text, or "". */
    public static String a(CharSequence[] texts) {
        for (CharSequence text : texts) {
            if (text != null && text.length() > 0) {
                return text.toString();
            }
        }
        return "";
    }

    public static String join(List<?> items, String separator) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }
}
