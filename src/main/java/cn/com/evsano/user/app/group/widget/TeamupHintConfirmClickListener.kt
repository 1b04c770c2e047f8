/*
 * Passes a click to the hint dialog's listener as onConfirm(dialog), then reports it to analytics;
 * a null listener skips only the callback.
 */
package cn.com.evsano.user.app.group.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TeamupHintConfirmClickListener(private val dialog: TeamupHintDialog) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.mListener?.onConfirm(dialog)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
