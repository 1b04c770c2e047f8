/*
 * Click listener bound to one ConfDialogForInteriorDialog: passes the clicked view to its
 * onConfirmClick, then records the click with the SensorsData auto-track helper; an exception from
 * onConfirmClick skips the tracking call.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ConfDialogForInteriorDialog$$Lambda$1 implements View.OnClickListener {
    private final ConfDialogForInteriorDialog dialog;

    ConfDialogForInteriorDialog$$Lambda$1(ConfDialogForInteriorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.onConfirmClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
