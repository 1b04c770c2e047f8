/*
 * Dialog click callback that passes the clicked view to its SelectPictureAdapter2$1 owner's
 * onDialogClick and then reports the click through SensorsDataAutoTrackHelper, so handling runs
 * before tracking.
 */
package com.nio.debug.sdk.adapter;

import android.view.View;

import com.nio.debug.sdk.base.BDialogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class SelectPictureAdapter2$1$$Lambda$0 implements BDialogHelper.OnDialogClick {
    private final SelectPictureAdapter2$1 owner;

    SelectPictureAdapter2$1$$Lambda$0(SelectPictureAdapter2$1 owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.owner.onDialogClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
