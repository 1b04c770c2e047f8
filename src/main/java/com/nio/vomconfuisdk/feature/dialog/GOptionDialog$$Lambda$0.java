/*
 * Shared click listener with no state: one INSTANCE serves every view. It forwards the clicked
 * view to GOptionDialog's static onRootClick, then records the click with the SensorsData
 * auto-track helper.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GOptionDialog$$Lambda$0 implements View.OnClickListener {
    static final View.OnClickListener INSTANCE = new GOptionDialog$$Lambda$0();

    private GOptionDialog$$Lambda$0() {
        super();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        GOptionDialog.onRootClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
