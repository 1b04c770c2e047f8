/*
 * Click handler that clears the pre-selected car id, refreshes the activity's selection, and asks
 * its version selector, if any, to select the current car id with the CONFIGURATOR argument. It
 * then reports the click to Sensors Data.
 */
package com.nio.vomconfuisdk.feature.car

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SelectVersionActivityInitView3(private val activity: SelectVersionActivity):
    View.OnClickListener{
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            // Clearing first means updateSelection runs with an empty pre-selected car id.
            activity.setPreSelectedCarId("")
            activity.updateSelection()
            activity.getVersionSelector()?.selectVersion(activity.getCarId(), "CONFIGURATOR")

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
