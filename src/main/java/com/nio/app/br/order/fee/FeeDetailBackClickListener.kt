/*
 * Navigation click listener that turns a click into a back press on the fragment's activity,
 * skipped when the fragment is detached, then records the click for analytics.
 */
package com.nio.app.br.order.fee

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FeeDetailBackClickListener(private val fragment: FeeDetailFragment): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
