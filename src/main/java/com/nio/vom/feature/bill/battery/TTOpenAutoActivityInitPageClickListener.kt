/*
 * On click, shows the dialog that TTOpenAutoActivity.getCloseAlertDialog returns for the activity
 * on its support fragment manager, then records the click for Sensors auto-tracking.
 */
package com.nio.vom.feature.bill.battery

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TTOpenAutoActivityInitPageClickListener(private val activity: TTOpenAutoActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        TTOpenAutoActivity.getCloseAlertDialog(activity).showDialog(activity.supportFragmentManager)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
