package com.pelrofen.idcardscan.sdk;

import com.pelrofen.idcardscan.sdk.key.ISBaseScanActivity;

/** Stand-in for a screen of the vendor ID-card OCR SDK (camera and native recognizer, not served): the ID-card scan; it beeps on each side read. */
public class ISCardScanActivity extends ISBaseScanActivity {
    @Override
    protected void onRecognized(ResultData data) {
        new Thread(new ISCardScanActivity$2(this)).start();
    }
}
