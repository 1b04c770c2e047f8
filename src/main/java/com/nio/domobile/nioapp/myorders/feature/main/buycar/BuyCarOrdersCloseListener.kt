/*
 * Closes the buy-car orders activity on click, then reports the click to Sensors Data
 * auto-tracking.
 */
package com.nio.domobile.nioapp.myorders.feature.main.buycar

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BuyCarOrdersCloseListener(private val activity: BuyCarOrdersActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
