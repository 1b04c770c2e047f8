/*
 * Click listener for a StatusDialog that forwards each click to the dialog's onViewClick.
 */
package com.nio.debug.sdk.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class StatusDialog$$Lambda$0 implements View.OnClickListener {
    private final StatusDialog dialog;

    StatusDialog$$Lambda$0(StatusDialog statusDialog) {
        this.dialog = statusDialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.onViewClick(view);
        // Click tracking is reported only after the dialog has handled the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
