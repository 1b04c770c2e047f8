/*
 * Click listener that holds one cash pay details object and, on each click, passes it with the
 * clicked view to BatteryBillModel.showPayDetails.
 */
package com.nio.vom.feature.bill.battery;

import android.view.View;

import com.nio.vomordersdk.model.CashPayDetailsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class BatteryBillModel$$Lambda$4 implements View.OnClickListener {
    private final CashPayDetailsInfo payDetailsInfo;

    BatteryBillModel$$Lambda$4(CashPayDetailsInfo cashPayDetailsInfo) {
        this.payDetailsInfo = cashPayDetailsInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        BatteryBillModel.showPayDetails(this.payDetailsInfo, view);
        // The analytics helper is called only after showPayDetails returns, so a click whose
        // handler throws is never tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
