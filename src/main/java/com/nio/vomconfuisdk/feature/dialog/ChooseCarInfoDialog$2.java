/*
 * Click handler tied to one ChooseCarInfoDialog. It dismisses the dialog first. If _access$000
 * returns a non-null object for that dialog, it calls onOtherListener on it, then records the
 * click with the SensorsData auto-track helper.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChooseCarInfoDialog$2 implements View.OnClickListener {
    final ChooseCarInfoDialog dialog;

    ChooseCarInfoDialog$2(ChooseCarInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.dismiss();
        if(ChooseCarInfoDialog._access$000(this.dialog) != null) {
            ChooseCarInfoDialog._access$000(this.dialog).onOtherListener();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
