package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

final class TestDriveDialog$$Lambda$0 implements View.OnClickListener {
    private final TestDriveDialog arg$1;
    private final ArrayList arg$2;

    TestDriveDialog$$Lambda$0(TestDriveDialog testDriveDialog, ArrayList arrayList) {
        this.arg$1 = testDriveDialog;
        this.arg$2 = arrayList;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.arg$1._lambda$onCreateView$0$TestDriveDialog(this.arg$2, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
