package com.nio.vomuicore.feature.pricedetail;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** The close button's click: closes the price dialog. */
final class PriceDetailDialog$$Lambda$0 implements View.OnClickListener {
    private final PriceDetailDialog dialog;

    PriceDetailDialog$$Lambda$0(PriceDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.onCloseClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
