/*
 * Click listener tied to one BatteryRentActivity: each click goes to the activity's onPayClick,
 * and the analytics helper then records it.
 */
package com.nio.vom.feature.bill.battery;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class BatteryRentActivity$$Lambda$0 implements View.OnClickListener {
    private final BatteryRentActivity activity;

    BatteryRentActivity$$Lambda$0(BatteryRentActivity batteryRentActivity) {
        this.activity = batteryRentActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.activity.onPayClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
