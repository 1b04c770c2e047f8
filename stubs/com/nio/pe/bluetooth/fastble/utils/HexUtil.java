package com.nio.pe.bluetooth.fastble.utils;

/** Stand-in for the in-house BLE library's hex helper. */
public final class HexUtil {
    private HexUtil() {
    }

    /** The bytes as upper-case hex, two digits each ("" for null). */
    public static String a(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
