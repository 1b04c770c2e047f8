/*
 * When the attached view is clicked, opens VehicleNFCHelpActivity from the fragment's context,
 * then reports the click to Sensors Analytics auto-tracking.
 */
package com.calrario.setup

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class VehicleNFCFragmentHelpClickListener(
    private val fragment: VehicleNFCFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(it: View) {
        fragment.startActivity(Intent(fragment.context, VehicleNFCHelpActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
