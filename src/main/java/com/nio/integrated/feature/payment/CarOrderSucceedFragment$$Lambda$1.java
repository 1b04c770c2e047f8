package com.nio.integrated.feature.payment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CarOrderSucceedFragment$$Lambda$1 implements View.OnClickListener {
    private final CarOrderSucceedFragment fragment;

    CarOrderSucceedFragment$$Lambda$1(CarOrderSucceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        fragment.onViewOrderClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
