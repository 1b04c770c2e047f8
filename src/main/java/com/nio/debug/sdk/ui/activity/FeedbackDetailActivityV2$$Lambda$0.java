/*
 * Click handler for the submit control: it forwards the clicked view to the activity's
 * onSubmitClick, then reports the click to the Sensors Data auto-track helper.
 */
package com.nio.debug.sdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class FeedbackDetailActivityV2$$Lambda$0 implements View.OnClickListener {
    private final FeedbackDetailActivityV2 feedbackDetailActivityV2;

    FeedbackDetailActivityV2$$Lambda$0(FeedbackDetailActivityV2 feedbackDetailActivityV2) {
        this.feedbackDetailActivityV2 = feedbackDetailActivityV2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.feedbackDetailActivityV2.onSubmitClick(view);
        // Tracking runs only after onSubmitClick returns, so an exception thrown by the handler
        // skips the analytics event.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
