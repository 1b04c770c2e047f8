package com.nio.sign2.utils;

import com.nio.sign2.domain.bean.SignatureStyleCode;

public final class SignUtils {
    public static final String PRINT_URL_KEY = "print";

    /**
     * True for the url key of a printed style and for the code of a place whose styles come printed or not (the
     * limited-number B-pillar).
     */
    public static boolean isPrintKey(String key) {
        return PRINT_URL_KEY.equals(key) || String.valueOf(SignatureStyleCode.B_COLUMN_LIMITED_NUMBER.getValue()).equals(key);
    }
}
