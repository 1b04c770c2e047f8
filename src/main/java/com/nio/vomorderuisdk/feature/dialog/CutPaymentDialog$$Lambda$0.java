package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CutPaymentDialog$$Lambda$0 implements View.OnClickListener {
    private final CutPaymentDialog arg$1;

    CutPaymentDialog$$Lambda$0(CutPaymentDialog cutPaymentDialog) {
        this.arg$1 = cutPaymentDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.arg$1._lambda$initView$0$CutPaymentDialog(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
