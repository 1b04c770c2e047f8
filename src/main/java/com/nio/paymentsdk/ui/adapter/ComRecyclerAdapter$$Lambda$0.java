package com.nio.paymentsdk.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click listener bound to one holder and position. The position is the value given at creation and
 * is not re-read on click.
 */
final /* synthetic */ class ComRecyclerAdapter$$Lambda$0 implements View.OnClickListener {
    private final ComRecyclerAdapter arg$1;
    private final BaseHolder arg$2;
    private final int arg$3;

    ComRecyclerAdapter$$Lambda$0(ComRecyclerAdapter comRecyclerAdapter, BaseHolder baseHolder, int i) {
        this.arg$1 = comRecyclerAdapter;
        this.arg$2 = baseHolder;
        this.arg$3 = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.arg$1.handleItemClick(this.arg$2, this.arg$3, view);
        // Tracking runs only after the item click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
