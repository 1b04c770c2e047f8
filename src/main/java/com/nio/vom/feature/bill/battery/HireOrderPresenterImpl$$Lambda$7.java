package com.nio.vom.feature.bill.battery;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** The bill's detail button: loads the bill's detail (its payments). */
final class HireOrderPresenterImpl$$Lambda$7 implements View.OnClickListener {
    private final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$$Lambda$7(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        presenter.loadBillDetail(presenter.getBill().getBillingNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
