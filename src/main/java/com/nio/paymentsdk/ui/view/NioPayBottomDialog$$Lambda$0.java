/*
 * Click listener holding one bottom dialog; each click calls that dialog's onCloseClick with the
 * view, then reports the click to the Sensors Data auto-track helper.
 */
package com.nio.paymentsdk.ui.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class NioPayBottomDialog$$Lambda$0 implements View.OnClickListener {
    private final NioPayBottomDialog nioPayBottomDialog;

    NioPayBottomDialog$$Lambda$0(NioPayBottomDialog nioPayBottomDialog) {
        this.nioPayBottomDialog = nioPayBottomDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Close handling runs before the tracking call.
        this.nioPayBottomDialog.onCloseClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
