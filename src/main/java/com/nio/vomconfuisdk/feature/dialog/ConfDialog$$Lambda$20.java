/*
 * Click listener bound to one ConfDialog: forwards the clicked view to onOptionClick, then records
 * the click with the SensorsData auto-track helper, so tracking runs only after the handler
 * returns normally.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ConfDialog$$Lambda$20 implements View.OnClickListener {
    private final ConfDialog dialog;

    ConfDialog$$Lambda$20(ConfDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.onOptionClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
