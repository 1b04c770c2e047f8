package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ConfDialog$$Lambda$20 implements View.OnClickListener {
    private final ConfDialog arg$1;

    ConfDialog$$Lambda$20(ConfDialog dialog) {
        super();
        this.arg$1 = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog handles the click first. If the handler throws, trackViewOnClick is never
        // reached and the click goes untracked.
        this.arg$1._lambda$null$9$ConfDialog(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
