/*
 * Handles a click on the queue area by showing a dialog built from the current queue description's
 * reminder content, then reports the click to the analytics helper.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class QueueClickListener(private val fragment: PowerSwapAwaitFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val manager = fragment.fragmentManager
        if (manager != null) {
            if (fragment.viewModel.queueDesc.value?.cutSwapingLineReminderDialog != null) {
                val view =
                    fragment.buildDialogView(fragment.viewModel.queueDesc.value?.cutSwapingLineReminderDialog)
                fragment.showDialog(manager, view, "说明")
            }
        }
        // Tracking runs whether or not the dialog was shown, including when the fragment manager
        // is null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
