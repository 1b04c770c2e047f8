/*
 * Click listener that captures only a user id, not a view instance. On a tap it calls the static
 * openUserHome with that id and the clicked view, then records the click.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final /* synthetic */ class UserHeaderView$$Lambda$1 implements View.OnClickListener {
    private final String userId;

    UserHeaderView$$Lambda$1(String userId) {
        this.userId = userId;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The id was captured when the listener was created, so later changes to the header do not
        // affect it.
        UserHeaderView.openUserHome(this.userId, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
