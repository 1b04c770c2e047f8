/*
 * Sends taps on a view to the add-entrust activity's submit handler, then reports the same click
 * to the analytics helper.
 */
package cn.com.evsano.okpower.ui;

import android.view.View;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class OkPowerAddEntrustActivity$$Lambda$0 implements View.OnClickListener {
    private final OkPowerAddEntrustActivity activity;

    OkPowerAddEntrustActivity$$Lambda$0(OkPowerAddEntrustActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.activity.onSubmitClicked(view);
        // Tracking runs after the submit handler, so if onSubmitClicked throws, the click is not
        // recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
