/*
 * Click handler bound to one list position: it captures the position when created and, on click,
 * passes it with the view to onQuestionClick, then records the click with the analytics auto-track
 * helper.
 */
package com.nio.debug.sdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class HotFeedbackActivity$2$$Lambda$0 implements View.OnClickListener {
    private final HotFeedbackActivity$2 enclosing;
    private final int position;

    HotFeedbackActivity$2$$Lambda$0(HotFeedbackActivity$2 enclosing, int position) {
        this.enclosing = enclosing;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.enclosing.onQuestionClick(this.position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
