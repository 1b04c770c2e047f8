/*
 * Click listener tied to one UpdateTransferInfoActivity: each click goes to onBackClick, and the
 * analytics helper then records it.
 */
package com.nio.vom.feature.bill.battery;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class UpdateTransferInfoActivity$$Lambda$2 implements View.OnClickListener {
    private final UpdateTransferInfoActivity activity;

    UpdateTransferInfoActivity$$Lambda$2(UpdateTransferInfoActivity updateTransferInfoActivity) {
        this.activity = updateTransferInfoActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.activity.onBackClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
