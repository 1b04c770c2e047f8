/*
 * Click listener for the audio play control: it passes the tapped view to the owning audio view's
 * onPlayClick, then reports the click to the analytics auto-track helper.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class AudioPlayView$$Lambda$1 implements View.OnClickListener {
    private final AudioPlayView audioPlayView;

    AudioPlayView$$Lambda$1(AudioPlayView audioPlayView) {
        this.audioPlayView = audioPlayView;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.audioPlayView.onPlayClick(view);
        // Runs after the view handler, so it is skipped if onPlayClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
