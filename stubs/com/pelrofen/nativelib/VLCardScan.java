package com.pelrofen.nativelib;

import android.content.Context;

/**
 * Stand-in for a piece of the vendor ID-card OCR SDK (native, not served): the native engine's start, which checks the
 * licence code. No licence exists here and none is made: the engine always refuses (-1, an invalid key), so the
 * recognition calls stay locked.
 */
public class VLCardScan {
    public static int InitEngine(Context context, String authCode) {
        return -1;
    }
}
