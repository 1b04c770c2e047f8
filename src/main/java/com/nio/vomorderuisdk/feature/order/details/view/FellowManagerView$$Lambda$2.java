/*
 * Click listener that captures one FellowManagerView and one FellowBean when it is built. On each
 * click it hands both, plus the clicked view, to the view's onFellowClick.
 */
package com.nio.vomorderuisdk.feature.order.details.view;

import android.view.View;

import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class FellowManagerView$$Lambda$2 implements View.OnClickListener {
    private final FellowManagerView fellowManagerView;
    private final FellowBean fellowBean;

    FellowManagerView$$Lambda$2(FellowManagerView fellowManagerView, FellowBean fellowBean) {
        this.fellowManagerView = fellowManagerView;
        this.fellowBean = fellowBean;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.fellowManagerView.onFellowClick(this.fellowBean, view);
        // Runs only after onFellowClick returns, so the analytics click record is skipped if the
        // handler throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
