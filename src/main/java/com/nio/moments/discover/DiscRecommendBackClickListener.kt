/*
 * Back control handler for the recommend list: it runs the activity's normal back handling, then
 * logs the click with Sensors Data.
 */
package com.nio.moments.discover

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DiscRecommendBackClickListener(private val activity: DiscRecommendListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
