/*
 * Click listener that calls ReportMainFragment.handleClick for its fragment, then passes the
 * clicked view to the Sensors analytics click tracker.
 */
package com.nio.so.report.feature.main.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ReportMainFragmentAddlistener4(
    private val fragment: ReportMainFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        ReportMainFragment.handleClick(fragment)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
