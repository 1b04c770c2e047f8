/*
 * Forwards a click on the PIN view's link to its listener's onNext, then reports the click to
 * Sensors analytics; with no listener set, only the report happens.
 */
package cn.com.evsano.pinguarder.security.ui.views

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class NextClickListener(private val inputPwdView: InputPwdView) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        inputPwdView.listener?.onNext()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
