/*
 * Click listener that forwards to the dialog's onButtonClick and then logs the click through the
 * analytics helper, in that order.
 */
package cn.com.evsano.okpower.ui.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CarPickerRangeDialog$$Lambda$1 implements View.OnClickListener {
    private final CarPickerRangeDialog dialog;

    CarPickerRangeDialog$$Lambda$1(CarPickerRangeDialog carPickerRangeDialog) {
        this.dialog = carPickerRangeDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this.dialog.onButtonClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
