/*
 * Click listener holding a RedPacketCreateActivity. It runs the activity's back handling first and
 * then reports the clicked view to the Sensors Data auto-track helper.
 */
package cn.com.evsano.redpacket.app.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RedPacketCreateActivity$1 implements View.OnClickListener {
    final RedPacketCreateActivity activity;

    RedPacketCreateActivity$1(RedPacketCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
