/*
 * Sends clicks on the home test-drive option to the captured TestDriveDialog, together with the
 * list of links taken when the listener was built, and then tracks the click.
 */
package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

final class TestDriveDialog$$Lambda$2 implements View.OnClickListener {
    private final TestDriveDialog testDriveDialog;
    /**
     * This is the same list object on every click and is never copied, so changes made by the
     * dialog show up in the next click.
     */
    private final ArrayList links;

    TestDriveDialog$$Lambda$2(TestDriveDialog testDriveDialog, ArrayList arrayList) {
        this.testDriveDialog = testDriveDialog;
        this.links = arrayList;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog acts first, and the analytics helper records the click afterwards.
        this.testDriveDialog.onHomeDriveClick(this.links, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
