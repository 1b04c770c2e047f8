/*
 * Keeps the model given at construction and passes each click, with its view, to
 * CarTabBasePersonView.onPersonClick.
 */
package com.nio.vomorderuisdk.feature.cartab.view.top.base;

import android.view.View;

import com.nio.vomorderuisdk.feature.cartab.model.OrderCarScrModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CarTabBasePersonClickListener implements View.OnClickListener {
    private final OrderCarScrModel orderCarScrModel;

    CarTabBasePersonClickListener(OrderCarScrModel orderCarScrModel) {
        this.orderCarScrModel = orderCarScrModel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Sensors Data auto-tracking is told about the click only after the person handler
        // returns.
        CarTabBasePersonView.onPersonClick(orderCarScrModel,view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
