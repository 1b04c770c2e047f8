/*
 * Dismisses the dialog on any button press when a dialog is given, then reports the dialog and
 * button index to analytics.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object ConfirmAlertClickListener: DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog,which)
    }
}
