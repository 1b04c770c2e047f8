/*
 * Click listener bound to one adapter, one holder and one item position. Each click passes them,
 * along with the clicked view, to the adapter's handleItemClick. It then reports the click to the
 * Sensors Data auto-track helper.
 */
package com.nio.paymentsdk.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class ComRecyclerAdapter$$Lambda$0 implements View.OnClickListener {
    private final ComRecyclerAdapter comRecyclerAdapter;
    private final BaseHolder baseHolder;
    private final int position;

    /**
     * The position is fixed when the listener is created, so later shifts in the list do not
     * change which position is reported.
     */
    ComRecyclerAdapter$$Lambda$0(ComRecyclerAdapter comRecyclerAdapter, BaseHolder baseHolder, int position) {
        this.comRecyclerAdapter = comRecyclerAdapter;
        this.baseHolder = baseHolder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.comRecyclerAdapter.handleItemClick(this.baseHolder, this.position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
