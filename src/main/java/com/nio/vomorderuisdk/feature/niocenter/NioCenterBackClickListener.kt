/*
 * Closes the Nio Center list screen when the back view is clicked, then reports the click.
 */
package com.nio.vomorderuisdk.feature.niocenter

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class NioCenterBackClickListener(private val activity: NioCenterListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
