/*
 * Wraps a click action so that rapid repeat taps run it only once; every tap, handled or not, is
 * still reported to analytics.
 */
package cn.com.evsano.pinguarder.util

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// Ignores clicks that follow the last handled click within one second
class NoDoubleOnClickListener(private val op: (view: View) -> Unit) :
    View.OnClickListener {
    private var mLastClickTime: Long = 0
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strict, so a tap exactly 1000 ms after the last handled one is
        // ignored; the zero start value lets the first tap through.
        if (currentTimeMillis - mLastClickTime > 1 * 1000) {
            mLastClickTime = currentTimeMillis
            op.invoke(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
