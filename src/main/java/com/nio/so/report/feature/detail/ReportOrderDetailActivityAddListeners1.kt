/*
 * Handles a reload request from the detail screen's loading layout. It sets that layout to status
 * 10, then calls the activity's static loader to fetch the data again.
 */
package com.nio.so.report.feature.detail

import android.view.View
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.report.R

internal class ReportOrderDetailActivityAddListeners1(
    private val activity: ReportOrderDetailActivity
) : LoadDataLayout.OnReloadListener {
    override fun onReload(view: View, status: Int) {
        activity.findViewById<LoadDataLayout>(R.id.loadDataDetail)
            .setStatus(10)
        ReportOrderDetailActivity.loadData(activity)
    }
}
