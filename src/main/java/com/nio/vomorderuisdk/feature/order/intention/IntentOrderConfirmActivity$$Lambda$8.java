/*
 * Click listener holding one IntentOrderConfirmActivity. A click calls the activity's onPayClick
 * with the clicked view, then reports the click to the Sensors Data auto-tracker.
 */
package com.nio.vomorderuisdk.feature.order.intention;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class IntentOrderConfirmActivity$$Lambda$8 implements View.OnClickListener {
    private final IntentOrderConfirmActivity intentOrderConfirmActivity;

    IntentOrderConfirmActivity$$Lambda$8(IntentOrderConfirmActivity intentOrderConfirmActivity) {
        this.intentOrderConfirmActivity = intentOrderConfirmActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.intentOrderConfirmActivity.onPayClick(view);
        // Reached only when onPayClick returns without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
