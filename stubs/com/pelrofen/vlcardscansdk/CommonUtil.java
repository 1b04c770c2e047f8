package com.pelrofen.vlcardscansdk;

import android.content.Context;

/** Stand-in for a piece of the vendor ID-card OCR SDK (native, not served): the licence log it keeps (web exchanges, the last result code). */
public class CommonUtil {
    public static String webLoginfo = "";
    public static int code;

    /** One line for the log: package, licence code and the result. */
    public static String getPkgSigKeyLog(Context context, String authCode) {
        return "pkg:" + context.getPackageName() + " key:" + authCode + " code:" + code;
    }
}
