package com.nio.pe.oss.mypowerhome.library.viewmodel.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository

/** Checks the Bluetooth connection to a charger: true once connected (and ready), false when it is not found. */
class BlueToothConnectionCheckViewModel : ViewModel() {
    fun check(deviceName: String): LiveData<Boolean> =
        Transformations.map(BlueToothRepository.getBlueToothConnection(deviceName)) { it != null || BlueToothRepository.connectedDevice?.a() == deviceName }
}
