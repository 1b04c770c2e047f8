/*
 * Click listener that forwards each tap to the fragment's handleClick and then reports the click
 * to Sensors Data auto-tracking.
 */
package com.nio.pe.oss.mypowerhome.library.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BlueToothFragmentInitView4(
        val fragment: BlueToothFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Handling runs before tracking, so if handleClick throws, the click is never reported.
        fragment.handleClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
