package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CutPaymentDialog$$Lambda$0 implements View.OnClickListener {
    private final CutPaymentDialog cutPaymentDialog;

    CutPaymentDialog$$Lambda$0(CutPaymentDialog cutPaymentDialog) {
        this.cutPaymentDialog = cutPaymentDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.cutPaymentDialog.onPositiveClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
