package com.calrario.setup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import cn.com.evsano.pinguarder.security.PinSafeStorage
import com.calrario.CalrarioManager

/** The NFC key pages' car: the current car of the signed-in user. */
class VehicleNFCViewModel(app: Application) : AndroidViewModel(app) {
    fun vehicleId(): String = CalrarioManager.vehicleManager().currentVehicleId ?: ""

    /** Reads a setting of the current car from the device's safe storage. */
    fun resolveNfcKeyEnable(read: (PinSafeStorage, String) -> Boolean): Boolean = read(PinSafeStorage.get(), vehicleId())
}
