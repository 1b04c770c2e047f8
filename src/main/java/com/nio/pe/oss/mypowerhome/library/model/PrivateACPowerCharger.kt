package com.nio.pe.oss.mypowerhome.library.model

import com.nio.pe.oss.mypowerhome.library.service.model.QuietMode
import java.io.Serializable

/** A home AC charger: its working status, charging mode (1: charging), auth mode and quiet mode. */
class PrivateACPowerCharger(
    var workingStatus: String? = null,
    var chargingMode: Int = 0,
    var isBluetoothPhoneMode: Boolean = false,
    var bluetoothName: String? = null
) : Serializable {
    var quietMode: QuietMode = QuietMode.OFF
        private set

    fun setQuietMode(mode: QuietMode) {
        quietMode = mode
    }
}
