/*
 * Click listener that hands each clicked view to the activity's handleClick and then reports the
 * click to the Sensors Data tracker, so tracking happens only after handleClick returns without
 * throwing.
 */
package com.nio.vomorderuisdk.feature.task;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CarOwnerTaskListActivity$$Lambda$0 implements View.OnClickListener {
    private final CarOwnerTaskListActivity activity;

    CarOwnerTaskListActivity$$Lambda$0(CarOwnerTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.activity.handleClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
