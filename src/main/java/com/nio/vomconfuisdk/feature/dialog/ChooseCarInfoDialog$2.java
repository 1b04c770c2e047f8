package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Closes the dialog first, then tells the optional other-listener. The click is reported to
 * analytics last.
 */
class ChooseCarInfoDialog$2 implements View.OnClickListener {
    final ChooseCarInfoDialog this$0;

    ChooseCarInfoDialog$2(ChooseCarInfoDialog dialog) {
        this.this$0 = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.this$0.dismiss();
        // The listener may be absent, so it is checked before being called.
        if(ChooseCarInfoDialog._access$000(this.this$0) != null) {
            ChooseCarInfoDialog._access$000(this.this$0).onOtherListener();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
