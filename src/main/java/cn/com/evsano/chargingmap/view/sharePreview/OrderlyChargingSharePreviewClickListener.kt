/*
 * Click listener that closes the given OrderlyChargingSharePreview and then reports the click to
 * Sensors Data auto-tracking.
 */
package cn.com.evsano.chargingmap.view.sharePreview

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderlyChargingSharePreviewClickListener(
    private val preview: OrderlyChargingSharePreview,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        preview.finish()
        // Tracking is reached only if finish() returns without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
