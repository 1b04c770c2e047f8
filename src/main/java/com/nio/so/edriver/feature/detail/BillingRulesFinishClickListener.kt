/*
 * Closes the given BillingRulesActivity on click, then hands the clicked view to the Sensors Data
 * click tracker, so tracking runs after finish is requested.
 */
package com.nio.so.edriver.feature.detail

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * @description 点击关闭页面
 */
class BillingRulesFinishClickListener(private val activity: BillingRulesActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
