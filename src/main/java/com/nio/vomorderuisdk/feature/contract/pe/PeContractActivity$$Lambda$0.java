/*
 * Routes clicks to the captured PeContractActivity's onViewClick and then records the click with
 * the analytics auto-track helper.
 */
package com.nio.vomorderuisdk.feature.contract.pe;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class PeContractActivity$$Lambda$0 implements View.OnClickListener {
    private final PeContractActivity peContractActivity;

    PeContractActivity$$Lambda$0(PeContractActivity peContractActivity) {
        this.peContractActivity = peContractActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.peContractActivity.onViewClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
