/*
 * Click listener for a video thumbnail: it forwards the tapped view to the thumbnail view's
 * onThumbnailClick and then records the click with the analytics auto-track helper.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class VideoThumbnailView$$Lambda$0 implements View.OnClickListener {
    private final VideoThumbnailView videoThumbnailView;

    VideoThumbnailView$$Lambda$0(VideoThumbnailView videoThumbnailView) {
        this.videoThumbnailView = videoThumbnailView;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.videoThumbnailView.onThumbnailClick(view);
        // Tracking is skipped if onThumbnailClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
