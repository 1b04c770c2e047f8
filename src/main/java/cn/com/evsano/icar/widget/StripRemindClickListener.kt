/*
 * On click, casts the held object to Item, calls its remind function with that item instead of
 * action, then reports the click to the Sensors Data tracker.
 */
package cn.com.evsano.icar.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StripRemindClickListener constructor(private val item: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        (item as Item).remind.invoke(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
