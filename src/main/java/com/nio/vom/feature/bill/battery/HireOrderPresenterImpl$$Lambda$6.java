package com.nio.vom.feature.bill.battery;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** The pay button of an unpaid bill. */
final class HireOrderPresenterImpl$$Lambda$6 implements View.OnClickListener {
    private final HireOrderPresenterImpl presenter;

    HireOrderPresenterImpl$$Lambda$6(HireOrderPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        presenter.onPayClicked(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
