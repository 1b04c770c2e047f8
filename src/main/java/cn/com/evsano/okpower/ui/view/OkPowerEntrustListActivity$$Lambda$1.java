/*
 * Click listener that calls the activity's onActionClick with the clicked view and then logs the
 * click through the analytics tracking helper. It keeps a reference to the activity for as long as
 * the listener lives.
 */
package cn.com.evsano.okpower.ui.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class OkPowerEntrustListActivity$$Lambda$1 implements View.OnClickListener {
    private final OkPowerEntrustListActivity activity;

    OkPowerEntrustListActivity$$Lambda$1(OkPowerEntrustListActivity okPowerEntrustListActivity) {
        this.activity = okPowerEntrustListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.activity.onActionClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
