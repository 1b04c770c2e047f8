/*
 * Dialog button handler that dismisses the dialog, sets the canceled result code on the owning
 * activity and finishes it, whichever button was pressed, then reports the click for tracking.
 */
package cn.com.evsano.chargingmap.view

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShowCancelDialogClickListener(private val owner: ParkingFeeAddCarActivityKt) : DialogInterface.OnClickListener  {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.setResult(ParkingFeeAddCarActivityKt.resultCanceled)
        owner.finish()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
