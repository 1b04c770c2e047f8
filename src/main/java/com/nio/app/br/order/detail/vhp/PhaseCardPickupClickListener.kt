/*
 * Click listener for a phase card pickup action that runs the pickup's callback, then reports the
 * click to the analytics helper.
 */
package com.nio.app.br.order.detail.vhp

import android.view.View
import com.nio.app.br.order.detail.vhm.facade.OdPhaseCardPickup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PhaseCardPickupClickListener(private val pickup: OdPhaseCardPickup): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When the callback is null it is skipped, and the click is still tracked.
        pickup.onPickupClick?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
