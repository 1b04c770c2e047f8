/*
 * Click listener bound to one GOptionDialog: forwards the clicked view to that dialog's
 * onCloseClick, then records the click with the SensorsData auto-track helper once the handler has
 * returned.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GOptionDialog$$Lambda$2 implements View.OnClickListener {
    private final GOptionDialog dialog;

    GOptionDialog$$Lambda$2(GOptionDialog dialog) {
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
