/*
 * Makes the toolbar back button act like the system back key of VoucherCollectionActivity, then
 * reports the click to the Sensors Data tracker.
 */
package com.nio.voucher.collection

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ToolbarBackClickListener(private val activity: VoucherCollectionActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
