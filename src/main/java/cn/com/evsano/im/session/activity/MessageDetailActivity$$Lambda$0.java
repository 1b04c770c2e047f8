/*
 * Forwards clicks to MessageDetailActivity.onTextClick, then records the clicked view with the
 * Sensors Data auto-track helper.
 */
package cn.com.evsano.im.session.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class MessageDetailActivity$$Lambda$0 implements View.OnClickListener {
    private final MessageDetailActivity messageDetailActivity;

    MessageDetailActivity$$Lambda$0(MessageDetailActivity messageDetailActivity) {
        this.messageDetailActivity = messageDetailActivity;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // If onTextClick throws, the tracking call below is not reached.
        this.messageDetailActivity.onTextClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
