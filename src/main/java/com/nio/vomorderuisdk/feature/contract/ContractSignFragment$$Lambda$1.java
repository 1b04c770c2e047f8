/*
 * Forwards clicks on a view to the captured ContractSignFragment's onViewClick and then reports
 * the same click to the analytics auto-track helper.
 */
package com.nio.vomorderuisdk.feature.contract;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class ContractSignFragment$$Lambda$1 implements View.OnClickListener {
    private final ContractSignFragment contractSignFragment;

    ContractSignFragment$$Lambda$1(ContractSignFragment contractSignFragment) {
        this.contractSignFragment = contractSignFragment;
    }

    /**
     * The fragment handles the click first and tracking runs afterwards; if onViewClick throws,
     * the click is not tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.contractSignFragment.onViewClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
