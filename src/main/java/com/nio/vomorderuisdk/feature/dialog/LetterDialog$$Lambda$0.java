package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class LetterDialog$$Lambda$0 implements View.OnClickListener {
    private final LetterDialog letterDialog;

    LetterDialog$$Lambda$0(LetterDialog letterDialog) {
        this.letterDialog = letterDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.letterDialog.onCloseClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
