/*
 * Click listener that passes each click to the fragment's onActionClick and then reports it to the
 * Sensors Analytics tracking helper, so tracking runs only after the fragment's handling returns.
 */
package com.nio.integrated.feature.payment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class PayFailedFragment$$Lambda$0 implements View.OnClickListener {
    private final PayFailedFragment fragment;

    PayFailedFragment$$Lambda$0(PayFailedFragment payFailedFragment) {
        this.fragment = payFailedFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.fragment.onActionClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
