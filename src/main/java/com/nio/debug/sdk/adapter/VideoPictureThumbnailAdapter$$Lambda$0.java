/*
 * Click listener fixed to one adapter position: it calls VideoPictureThumbnailAdapter.onItemClick
 * with the position captured at creation and then records the click with
 * SensorsDataAutoTrackHelper.
 */
package com.nio.debug.sdk.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class VideoPictureThumbnailAdapter$$Lambda$0 implements View.OnClickListener {
    private final VideoPictureThumbnailAdapter adapter;
    /**
     * Captured when the listener is created, so it keeps that value even if rows move afterwards.
     */
    private final int position;

    VideoPictureThumbnailAdapter$$Lambda$0(VideoPictureThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.adapter.onItemClick(this.position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
