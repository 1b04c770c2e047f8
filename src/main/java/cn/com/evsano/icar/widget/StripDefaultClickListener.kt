/*
 * On click, casts the held object to Item, runs the item's action with it and reports the click to
 * the Sensors Data tracker.
 */
package cn.com.evsano.icar.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StripDefaultClickListener constructor(private val item: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        (item as Item).action.invoke(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
