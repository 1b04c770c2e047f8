/*
 * Sends a click to the captured CertificateDialog's onPositiveClick and then passes the same view
 * to the analytics auto-track helper.
 */
package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CertificateDialog$$Lambda$1 implements View.OnClickListener {
    private final CertificateDialog certificateDialog;

    CertificateDialog$$Lambda$1(CertificateDialog certificateDialog) {
        this.certificateDialog = certificateDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.certificateDialog.onPositiveClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
