/*
 * Builds and sends a home-charger action tracking event. With a charger, it derives a status
 * label, whether chargingMode equals 1, a Bluetooth plug-and-charge mode label and an access type
 * from the current vehicle's id. It then sends these with the page and action through
 * TrackEventPowerHomeAction. Without a charger, only page, action and context are sent. Any
 * exception thrown while building or sending is swallowed.
 */
package com.nio.pe.oss.mypowerhome.library.util

import android.content.Context
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger
import com.nio.pe.oss.mypowerhome.library.view.VehicleControlUtils

object TrackEventUtils {

    @JvmStatic
    fun trackPowerHomeAction(context: Context?, page: String, action: String, charger: PrivateACPowerCharger?) {
        if (charger != null) {
            try {
                charger.apply {
                    // Null when the working status has no entry in Util.statusMap.
                    val workStatus: String? = Util.statusMap[this.workingStatus]
                    val onCharging: Boolean = this.chargingMode == 1
                    val bluetoothStatus: String = if (this.isBluetoothPhoneMode) {
                        "使用手机蓝牙即插即充"
                    } else {
                        "所有车辆即插即充"
                    }
                    val currentVehicle = VehicleControlUtils.getCurrentVehicle()
                    val vehicleId = currentVehicle?.id
                    // A missing or empty vehicle id gives the user label; only a non-empty id
                    // gives the owner label.
                    val accessType: String = if (vehicleId != null) {
                        if (vehicleId.isEmpty()) {
                            "用户"
                        } else {
                            "车主"
                        }
                    } else {
                        "用户"
                    }
                    sendPowerHomeAction(context, page, action, workStatus, onCharging, vehicleId, bluetoothStatus, accessType)
                }
            } catch (e: Exception) {
            }
        } else {
            try {
                sendPowerHomeAction(context, page, action, null, null, null, null, null)
            } catch (e: Exception) {
            }
        }
    }

    private fun sendPowerHomeAction(context: Context?, page: String, action: String, workingStatus: String?, onCharging: Boolean?, vehicleId: String?, bluetoothStatus: String?, accessType: String?) {
        TrackEventPowerHomeAction(page, action, workingStatus, onCharging, vehicleId, bluetoothStatus, accessType, context, context).execute()
    }
}
