package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CertificateDialog$$Lambda$1 implements View.OnClickListener {
    private final CertificateDialog arg$1;

    CertificateDialog$$Lambda$1(CertificateDialog certificateDialog) {
        this.arg$1 = certificateDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.arg$1._lambda$initView$1$CertificateDialog(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
