package com.nio.pe.oss.mypowerhome.library.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.nio.pe.oss.mypowerhome.library.model.AuthMode
import com.nio.pe.oss.mypowerhome.library.model.BlueToothConstant.PRODUCT_ID
import com.nio.pe.oss.mypowerhome.library.model.ChargingMode
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger
import com.nio.pe.oss.mypowerhome.library.model.bluetooth.ChargingAndAuthMode
import com.nio.pe.oss.mypowerhome.library.service.model.CommandExecutionResult
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository.BlueToothRequest
import com.nio.pe.oss.mypowerhome.library.service.repository.PowerHomeException
import com.nio.pe.oss.mypowerhome.library.service.repository.PowerHomeRepository

/** Cover and quiet mode over Bluetooth: reading the charger's state (sync) and switching its silent mode. */
class VehicleChargingCoverControlBluetoothViewModel : ViewModel() {
    /** True once the charger answered its state. */
    fun sync(): LiveData<Boolean> = Transformations.map(BlueToothRepository.getChargerStatus(PRODUCT_ID, null)) { it?.isSuccess == true }

    fun setSilentMode(enable: Boolean): LiveData<CommandExecutionResult.Status> =
        Transformations.map(BlueToothRepository.setSilentMode(PRODUCT_ID, enable)) {
            if (it?.isSuccess == true) CommandExecutionResult.Status.Success else CommandExecutionResult.Status.Fail
        }
}

/** The auth mode over Bluetooth: plug-and-charge for every car (auto auth) or the owner's phone only. */
class AuthModeSettingViewModel : ViewModel() {
    private val modes = MutableLiveData<ChargingAndAuthMode?>()

    /** Reads the modes from the charger. */
    fun load(): LiveData<BlueToothRequest<Any>> = BlueToothRepository.getChargingAndAuthMode(PRODUCT_ID, null).also { request ->
        request.observeForever { modes.value = it?.data as? ChargingAndAuthMode }
    }

    fun autoAuthStatus(): LiveData<Boolean> = Transformations.map(modes) { it?.authMode == AuthMode.PLUG_AND_CHARGE }

    /** Sets plug-and-charge, keeping the charging mode; the modes are read again when the charger took it. */
    fun enableAutoAuth(): LiveData<BlueToothRequest<Any>>? {
        val charging = modes.value?.chargeMode ?: ChargingMode.IMMEDIATE
        return BlueToothRepository.setChargingAndAuthMode(PRODUCT_ID, charging.value, AuthMode.PLUG_AND_CHARGE.value).also { request ->
            request.observeForever { if (it?.isSuccess == true) modes.value = ChargingAndAuthMode(charging, AuthMode.PLUG_AND_CHARGE) }
        }
    }
}

/** Quiet mode over the server (4G): the charger, whether it may be changed now, and the switch. */
class PowerCaptainSetting4GViewModel : ViewModel() {
    private val charger = MutableLiveData<PrivateACPowerCharger>()
    var spotId: String? = null

    fun chargerLiveData(): LiveData<PrivateACPowerCharger> = charger

    fun updateCharger(value: PrivateACPowerCharger?) {
        charger.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun isAbleToSetting(): LiveData<Pair<Boolean, PowerHomeException>> =
        PowerHomeRepository.isAbleToSetting(spotId) as LiveData<Pair<Boolean, PowerHomeException>>

    /** True when the server switched it. */
    fun switchQuietMode(enable: Boolean): LiveData<Boolean> = Transformations.map(
        PowerHomeRepository.genURLEncodeRequest("pe/app/mypowerhome/v1/charger/quiet_mode", mapOf("spot_id" to spotId, "enable" to enable))
    ) { it.contains("\"success\"") }
}

/** The more-settings page: the charger's software and version information over Bluetooth. */
class MoreSettingViewModel : ViewModel() {
    val softwareVersion: LiveData<String> = Transformations.map(BlueToothRepository.getSoftwareVersion(PRODUCT_ID)) { it?.data as? String }
    val versionInfo: LiveData<String> = Transformations.map(BlueToothRepository.getVersionInfo(PRODUCT_ID, null)) { it?.data as? String }
}
