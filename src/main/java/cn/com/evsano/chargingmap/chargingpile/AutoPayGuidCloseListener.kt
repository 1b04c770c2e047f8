/*
 * Closes the given activity on click, with no enter animation and the resource exit animation,
 * then reports the click to analytics.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.view.View
import cn.com.evsano.map.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AutoPayGuidCloseListener(val activity: AutoPayGuidActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        activity.overridePendingTransition(0, R.anim.resource_activity_exit)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
