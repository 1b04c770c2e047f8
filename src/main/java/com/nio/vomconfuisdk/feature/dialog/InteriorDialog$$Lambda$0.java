/*
 * Click listener bound to one InteriorDialog: forwards the clicked view to that dialog's
 * onCloseClick, then records the click with the SensorsData auto-track helper once the handler has
 * returned.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class InteriorDialog$$Lambda$0 implements View.OnClickListener {
    private final InteriorDialog dialog;

    InteriorDialog$$Lambda$0(InteriorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
