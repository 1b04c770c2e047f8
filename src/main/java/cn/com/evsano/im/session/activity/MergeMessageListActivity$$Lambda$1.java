/*
 * Forwards clicks to MergeMessageListActivity.onBackClick, then reports the clicked view to the
 * Sensors Data auto-track helper.
 */
package cn.com.evsano.im.session.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class MergeMessageListActivity$$Lambda$1 implements View.OnClickListener {
    private final MergeMessageListActivity mergeMessageListActivity;

    MergeMessageListActivity$$Lambda$1(MergeMessageListActivity mergeMessageListActivity) {
        this.mergeMessageListActivity = mergeMessageListActivity;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.mergeMessageListActivity.onBackClick(view);
        // Tracking runs after the handler, so it is not reached if onBackClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
