/*
 * Click handler that copies the report number shown in the activity's tvReportNo row to the
 * clipboard, then passes the click to the Sensors analytics tracker.
 */
package com.nio.so.report.feature.detail

import android.view.View
import com.nio.so.commonlib.utils.ClipboardUtil
import com.nio.so.report.R
import com.nio.so.report.view.ReportItemInfoView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ReportOrderDetailActivityAddListeners3(
    private val activity: ReportOrderDetailActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The copied text comes from the content getter, which returns the row's displayed text
        // trimmed.
        ClipboardUtil.copyText(
            activity, (activity.findViewById<View>(R.id.tvReportNo) as ReportItemInfoView).content
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
