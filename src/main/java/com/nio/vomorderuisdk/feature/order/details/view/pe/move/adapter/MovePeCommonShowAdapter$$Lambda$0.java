/*
 * Click listener bound to one adapter and one ItemPeCommon. Each click passes that item and the
 * clicked view to the adapter's onItemClick, then reports the click to the Sensors Data
 * auto-tracker.
 */
package com.nio.vomorderuisdk.feature.order.details.view.pe.move.adapter;

import android.view.View;

import com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean.ItemPeCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class MovePeCommonShowAdapter$$Lambda$0 implements View.OnClickListener {
    private final MovePeCommonShowAdapter movePeCommonShowAdapter;
    private final ItemPeCommon itemPeCommon;

    MovePeCommonShowAdapter$$Lambda$0(MovePeCommonShowAdapter movePeCommonShowAdapter, ItemPeCommon itemPeCommon) {
        this.movePeCommonShowAdapter = movePeCommonShowAdapter;
        this.itemPeCommon = itemPeCommon;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.movePeCommonShowAdapter.onItemClick(this.itemPeCommon, view);
        // Tracking runs only after onItemClick returns normally, so an exception in the adapter
        // callback skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
