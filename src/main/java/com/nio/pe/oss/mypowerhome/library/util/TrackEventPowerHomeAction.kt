package com.nio.pe.oss.mypowerhome.library.util

import android.content.Context
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap

/** The power-home action event: page, action and the charger's state, sent to the statistics SDK. */
class TrackEventPowerHomeAction(
    private val page: String, private val action: String, private val workingStatus: String?,
    private val onCharging: Boolean?, private val vehicleId: String?, private val bluetoothStatus: String?,
    private val accessType: String?, private val context: Context?, private val appContext: Context?
) {
    fun execute() {
        val params = StatMap().put("page", page).put("action", action)
        workingStatus?.let { params.put("working_status", it) }
        onCharging?.let { params.put("on_charging", it.toString()) }
        vehicleId?.let { params.put("vehicle_id", it) }
        bluetoothStatus?.let { params.put("bluetooth_status", it) }
        accessType?.let { params.put("access_type", it) }
        NioStats.trackEvent(context ?: appContext, "power_home_action", params)
    }
}
