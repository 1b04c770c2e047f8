package com.nio.vomorderuisdk.feature.order.details.cardetail;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click listener that first runs the activity's onBackClick, then reports the click through
 * Sensors Data auto-tracking.
 */
final class DetailAccountActivity$$Lambda$0 implements View.OnClickListener {
    private final DetailAccountActivity detailAccountActivity;

    DetailAccountActivity$$Lambda$0(DetailAccountActivity detailAccountActivity) {
        this.detailAccountActivity = detailAccountActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.detailAccountActivity.onBackClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
