/*
 * Closes the protocol page when its close button is tapped, then reports the click to the Sensors
 * analytics auto-track helper.
 */
package com.nio.so.destination.feature.main

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 协议页关闭按钮点击监听。
 *
 * @param activity 当前协议页 Activity。
 */
internal class ProtocolHtmlActivityCloseListener(
    private val activity: ProtocolHtmlActivity,
) : View.OnClickListener {

    /**
     * 关闭协议页。
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        // Tracking runs after finish() has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
