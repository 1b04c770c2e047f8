/*
 * String helpers for building signed request parameters. buildSortedQuery turns a parameter map
 * into an alphabetically ordered key=value&... string, converting each value with toParamString.
 * md5 gives the lowercase hex MD5 of a string. toParamString throws IllegalArgumentException for
 * unsupported values, and buildSortedQuery lets that propagate to its caller.
 */
package com.nio.sign2.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class Utility {
    /**
     * Strings pass through unchanged, and booleans and numbers use toString. A Date is formatted
     * as yyyy-MM-dd'T'HH:mm:ssZ with a numeric offset such as +0800. Any other object is accepted
     * only when its String.valueOf form is all digits; null and every remaining case throw.
     */
    public static String toParamString(Object value) throws IllegalArgumentException {
        if (value instanceof String) {
            return (String) value;
        }
        if ((value instanceof Boolean) || (value instanceof Number)) {
            return value.toString();
        }
        if (value instanceof Date) {
            Date date = (Date) value;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CHINA);
            return simpleDateFormat.format(date);
        }
        if (value != null) {
            String digits = String.valueOf(value);
            if (TextUtils.isDigitsOnly(digits)) {
                return digits;
            }
        }
        throw new IllegalArgumentException("Unsupported parameter type " + (value == null ? "null" : value.getClass()));
    }


    /**
     * Uses the platform default charset for the bytes, so non-ASCII input can hash differently
     * across devices.
     */
    public static String md5(String data) {
        return digestString("MD5", data);
    }


    private static String digestString(String algorithm, String data) {
        return digest(algorithm, data.getBytes());
    }

    private static String digest(String algorithm, byte[] data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Returns null when the algorithm is unavailable, so callers of md5 must handle null.
            return null;
        }
        return toHexDigest(md, data);
    }


    /**
     * Writes two lowercase hex digits per byte, high nibble first; masking with 0xf keeps the sign
     * bit out. For example, byte -91 (0xA5) gives "a" then "5", so a 16-byte MD5 yields 32
     * characters.
     */
    private static String toHexDigest(MessageDigest md, byte[] data) {
        md.update(data);
        byte[] b = md.digest();
        StringBuilder sb = new StringBuilder();
        int bits;
        for (byte aB : b) {
            bits = (aB >> 4) & 0xf;
            sb.append(Integer.toHexString(bits));
            bits = (aB >> 0) & 0xf;
            sb.append(Integer.toHexString(bits));
        }
        return sb.toString();
    }


    /**
     * Keys are iterated as Strings and sorted by a TreeMap, so the output order is independent of
     * the input map. Null values and values that convert to an empty string are dropped. For
     * example, {b=2, a="x", c=""} becomes "a=x&b=2".
     */
    public static String buildSortedQuery(Map params) {
        SortedMap<String, String> signedParams = new TreeMap<>();

        Set<String> keySet = params.keySet();
        for (String key : keySet) {

            Object value = params.get(key);

            if (value != null) {
                String stringValue = Utility.toParamString(value);

                if (!TextUtils.isEmpty(stringValue)) {
                    signedParams.put(key, stringValue);
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> iter = signedParams.entrySet().iterator();
        Map.Entry<String, String> element;
        String key;
        String value;
        while (iter.hasNext()) {
            element = iter.next();
            key = element.getKey();
            value = element.getValue();
            if (value != null && !"".equals(value)) {
                sb.append(key).append("=").append(value).append("&");
            }
        }
        String q = sb.toString();
        // Removes the single trailing "&"; an empty map yields an empty string.
        if (q.endsWith("&") && q.length() > 1) {
            q = q.substring(0, q.length() - 1);
        }
        return q;
    }
}
