/*
 * Click listener bound to one TopLayerBean.OrderBean. It forwards the tap and the view to
 * TopFloatingView.onOrderClick, then reports the click to the Sensors Data auto-track helper after
 * the handler returns.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.view.View;

import com.nio.vomorderuisdk.domain.bean.lovecar.TopLayerBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class TopFloatingOrderClickListener implements View.OnClickListener {
    private final TopFloatingView topFloatingView;
    private final TopLayerBean.OrderBean orderBean;

    TopFloatingOrderClickListener(TopFloatingView topFloatingView, TopLayerBean.OrderBean orderBean) {
        this.topFloatingView = topFloatingView;
        this.orderBean = orderBean;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        this.topFloatingView.onOrderClick(this.orderBean, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
