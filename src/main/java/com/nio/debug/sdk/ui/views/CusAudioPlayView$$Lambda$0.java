/*
 * Click listener for the custom audio view's play control: it calls onPlayClick with the tapped
 * view and then records the click with the analytics auto-track helper.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class CusAudioPlayView$$Lambda$0 implements View.OnClickListener {
    private final CusAudioPlayView cusAudioPlayView;

    CusAudioPlayView$$Lambda$0(CusAudioPlayView cusAudioPlayView) {
        this.cusAudioPlayView = cusAudioPlayView;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.cusAudioPlayView.onPlayClick(view);
        // Tracking is skipped if onPlayClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
