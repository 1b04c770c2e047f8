/*
 * Click listener that forwards a view click to its item holder's onImageClick and then reports the
 * click to the analytics helper.
 */
package cn.com.evsano.okpower.ui.gridimage;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class GridImageListAdapter$GridImageItemHolder$$Lambda$0 implements View.OnClickListener {
    private final GridImageListAdapter.GridImageItemHolder itemHolder;

    GridImageListAdapter$GridImageItemHolder$$Lambda$0(GridImageListAdapter.GridImageItemHolder gridImageItemHolder) {
        this.itemHolder = gridImageItemHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The holder's handler runs first, so an exception thrown there skips the tracking call
        // below.
        this.itemHolder.onImageClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
