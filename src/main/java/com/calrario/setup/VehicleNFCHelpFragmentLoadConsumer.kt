/*
 * Loads each HTML string it receives into the help fragment's WebView through the Sensors
 * Analytics helper, as text/html in UTF-8.
 */
package com.calrario.setup

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.functions.Consumer

internal class VehicleNFCHelpFragmentLoadConsumer(private val fragment: VehicleNFCHelpFragment) : Consumer<String> {
    private fun load(content: String) {
        SensorsDataAutoTrackHelper.loadDataWithBaseURL(fragment.webView, "", content, "text/html", "UTF-8", "")
    }

    override fun accept(content: String) {
        load(content)
    }
}
