/*
 * Click listener bound to one NioCenterBean. It forwards the tap to NioCenterView.onCenterClick
 * and then reports the click to the Sensors Data auto-track helper, so the handler runs before
 * tracking.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.view.View;

import com.nio.vomorderuisdk.domain.bean.lovecar.NioCenterBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class NioCenterItemClickListener implements View.OnClickListener {
    private final NioCenterBean nioCenterBean;
    private final NioCenterView nioCenterView;

    NioCenterItemClickListener(NioCenterView nioCenterView, NioCenterBean nioCenterBean) {
        this.nioCenterView = nioCenterView;
        this.nioCenterBean = nioCenterBean;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        this.nioCenterView.onCenterClick(this.nioCenterBean, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
