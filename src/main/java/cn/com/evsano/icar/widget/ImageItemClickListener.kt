/*
 * On click, casts the held object to Item, runs its action with that item, then reports the click
 * to the Sensors Data tracker. A non-Item fails only at tap time.
 */
package cn.com.evsano.icar.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ImageItemClickListener constructor(private val item: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        (item as Item).action.invoke(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
