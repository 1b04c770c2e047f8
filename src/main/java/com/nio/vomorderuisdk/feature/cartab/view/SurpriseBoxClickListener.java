/*
 * Tap handler for a surprise box. It first passes the bean's link to SurpriseBoxView._access$000,
 * then opens the link through DeepLinkManager using the context from _access$100. Finally it
 * reports the click to the Sensors Data tracker.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.view.View;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.vomorderuisdk.feature.cartab.model.SurpriseBoxBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SurpriseBoxClickListener implements View.OnClickListener {
    final SurpriseBoxBean surpriseBoxBean;
    final SurpriseBoxView surpriseBoxView;

    SurpriseBoxClickListener(SurpriseBoxView surpriseBoxView, SurpriseBoxBean surpriseBoxBean) {
        this.surpriseBoxView = surpriseBoxView;
        this.surpriseBoxBean = surpriseBoxBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SurpriseBoxView._access$000(this.surpriseBoxView, this.surpriseBoxBean.getLink());
        DeepLinkManager.open(SurpriseBoxView._access$100(this.surpriseBoxView), this.surpriseBoxBean.getLink());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
