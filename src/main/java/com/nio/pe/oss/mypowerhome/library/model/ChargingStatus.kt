package com.nio.pe.oss.mypowerhome.library.model

import com.google.gson.annotations.SerializedName

/** What the charger is doing ("unplugin", "charging", ...) and whether it is online. */
class ChargingStatus(
    @SerializedName("charging_state") private val chargingState: String?,
    @SerializedName("network_connected") val isNetworkConnected: Boolean
) {
    fun getChargingState() = chargingState
}
