/*
 * Click handler that opens PeInvoiceActivity for one invoice. It passes the detail model's
 * context, the invoice info fixed at construction, a true flag and the model's invoice source,
 * then reports the click.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import android.view.View;

import com.nio.vomorderuisdk.domain.bean.charge.PEInvoiceInfo;
import com.nio.vomorderuisdk.feature.order.paydetail.PeInvoiceActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class InvoiceClickListener implements View.OnClickListener {

    /**
     * Fixed per listener, so each invoice row needs its own instance.
     */
    final PEInvoiceInfo peInvoiceInfo;
    final PEDetailModel detailModel;

    InvoiceClickListener(PEDetailModel peDetailModel, PEInvoiceInfo peInvoiceInfo) {
        this.detailModel = peDetailModel;
        this.peInvoiceInfo = peInvoiceInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The invoice source is read from the detail model at click time, not captured at
        // construction.
        PeInvoiceActivity.instance(detailModel.getContext(), peInvoiceInfo, true, detailModel.getInvoiceSource());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
