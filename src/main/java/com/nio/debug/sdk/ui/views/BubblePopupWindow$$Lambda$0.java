/*
 * Click listener for the bubble popup: it forwards the tapped view to the popup's onBubbleClick
 * and then records the click with the analytics auto-track helper.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class BubblePopupWindow$$Lambda$0 implements View.OnClickListener {
    private final BubblePopupWindow bubblePopupWindow;

    BubblePopupWindow$$Lambda$0(BubblePopupWindow bubblePopupWindow) {
        this.bubblePopupWindow = bubblePopupWindow;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.bubblePopupWindow.onBubbleClick(view);
        // Tracking happens after the popup has handled the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
