package com.nio.vomorderuisdk.feature.order.details.cardetail;

import android.view.View;

import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BillingInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click listener tied to the PaymentInfoBean captured at bind time. It calls the adapter's
 * onPaymentClick with that bean and the clicked view, then reports the click for Sensors
 * Data tracking.
 */
final class DetailAccountAdapter$$Lambda$0 implements View.OnClickListener {
    private final DetailAccountAdapter detailAccountAdapter;
    private final BillingInfoBean.PaymentInfoBean paymentInfoBean;

    DetailAccountAdapter$$Lambda$0(DetailAccountAdapter detailAccountAdapter, BillingInfoBean.PaymentInfoBean paymentInfoBean) {
        this.detailAccountAdapter = detailAccountAdapter;
        this.paymentInfoBean = paymentInfoBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.detailAccountAdapter.onPaymentClick(this.paymentInfoBean, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
