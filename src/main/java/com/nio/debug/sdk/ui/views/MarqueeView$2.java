/*
 * Click listener for the marquee. It reports the currently displayed child, its adapter item and
 * its index to the marquee's item listener, or null values when nothing is shown.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

import com.nio.debug.sdk.utils.CommUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MarqueeView$2 implements View.OnClickListener {
    final /* synthetic */ MarqueeView marqueeView;

    MarqueeView$2(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (MarqueeView.getListener(this.marqueeView) != null) {
            // With no adapter, no items or no children, the listener receives null view, null item
            // and index -1.
            if (this.marqueeView.adapter == null || CommUtil.isEmpty(this.marqueeView.adapter.getItems()) || this.marqueeView.getChildCount() == 0) {
                MarqueeView.getListener(this.marqueeView).onItemSelected(null,null, -1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            int displayedChild = this.marqueeView.getDisplayedChild();
            // The displayed child's index is used directly as the position in the adapter's item
            // list.
            Object item = this.marqueeView.adapter.getItems().get(displayedChild);
            MarqueeView.getListener(this.marqueeView).onItemSelected(this.marqueeView.getCurrentView(), item, displayedChild);
        }

        // Tracking runs once on every path, including when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
