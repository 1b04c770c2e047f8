/*
 * Makes a tap on its view act like the back button of the given SimplePEWebActivity, then reports
 * the click to the analytics auto-track helper.
 */
package cn.com.evsano.pecommon.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BackClickListener implements View.OnClickListener {

    final SimplePEWebActivity activity;

    BackClickListener(SimplePEWebActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
