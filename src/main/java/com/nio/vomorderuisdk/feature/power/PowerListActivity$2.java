/*
 * Click handler for the activity's list toggle: when the activity's dataList is null or empty it
 * calls expandList, otherwise collapseList, and then reports the click to the Sensors Data
 * tracker.
 */
package com.nio.vomorderuisdk.feature.power;

import android.view.View;

import com.nio.vomorderuisdk.utils.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PowerListActivity$2 implements View.OnClickListener {
    final PowerListActivity activity;

    PowerListActivity$2(PowerListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (CollectionUtils.isNullOrEmpty(this.activity.dataList)) {
            PowerListActivity.expandList(this.activity);
        } else {
            PowerListActivity.collapseList(this.activity);
        }
        // Tracking runs after either branch, so every click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
