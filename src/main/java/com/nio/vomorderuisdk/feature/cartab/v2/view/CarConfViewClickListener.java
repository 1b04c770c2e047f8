/*
 * Forwards a click to the car configuration view with the car info bean fixed at construction,
 * then reports the click to the analytics helper.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.view;

import android.view.View;

import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CarConfViewClickListener implements View.OnClickListener {

    private final CarConfView carConfView;

    private final MyCarInfoBean carInfoBean;

    CarConfViewClickListener(CarConfView view, MyCarInfoBean bean) {
        carConfView = view;
        carInfoBean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The bean passed is the one given to the constructor, not one read at click time.
        carConfView.onUpdateViewClick(carInfoBean, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
