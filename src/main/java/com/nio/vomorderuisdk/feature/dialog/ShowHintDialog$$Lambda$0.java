package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ShowHintDialog$$Lambda$0 implements View.OnClickListener {
    private final ShowHintDialog showHintDialog;

    ShowHintDialog$$Lambda$0(ShowHintDialog showHintDialog) {
        this.showHintDialog = showHintDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.showHintDialog.onPositiveClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
