/*
 * Click listener that captures two lists and an extra string when it is constructed. On a tap it
 * passes them, with the view, to NioCenterView.onTestDriveClick and then reports the click for
 * tracking. The lists are kept by reference, so changes made to them before the tap are seen.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

final class NioCenterTestDriveClickListener implements View.OnClickListener {
    private final ArrayList firstList;
    private final ArrayList secondList;
    private final NioCenterView nioCenterView;
    private final String extra;

    NioCenterTestDriveClickListener(NioCenterView nioCenterView, ArrayList arrayList, ArrayList arrayList2, String extra) {
        this.nioCenterView = nioCenterView;
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.extra = extra;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        this.nioCenterView.onTestDriveClick(this.firstList, this.secondList, this.extra, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
