/*
 * Click listener holding one CarDetailInfoItemBean. On each click it passes the bean and the
 * clicked view to the static UsedCarCommonInfoAdapter.onItemClick.
 */
package com.nio.vomorderuisdk.feature.order.details.view.cardetail.adapter;

import android.view.View;

import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class UsedCarCommonInfoAdapter$$Lambda$0 implements View.OnClickListener {
    private final CarDetailInfoItemBean itemBean;

    UsedCarCommonInfoAdapter$$Lambda$0(CarDetailInfoItemBean carDetailInfoItemBean) {
        this.itemBean = carDetailInfoItemBean;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        UsedCarCommonInfoAdapter.onItemClick(this.itemBean, view);
        // Tracking follows the handler, so it is skipped if onItemClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
