package com.calrario.control.ui.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrario.common.TspNioNetworkHelper
import com.calrario.vehiclestatus.RemoteVehicleApiServices
import com.calrario.vehiclestatus.VehicleBasicStatus
import io.reactivex.disposables.CompositeDisposable

/** The state of the car on the status page, read again from the vehicle service when asked. */
class VehicleStatusViewModel : ViewModel() {
    val status = MutableLiveData<VehicleBasicStatus>()
    val error = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    fun refresh(vehicleId: String) {
        if (vehicleId.isEmpty()) return
        disposables.add(RemoteVehicleApiServices.VehicleStateApi.pullVehicleStatus(TspNioNetworkHelper.getTspNetWork(), vehicleId)
            .subscribe({ status.value = it }, { error.value = it }))
    }

    /** The tip under the tabs ("status of ...") reads the car's state again. */
    fun onTipClick(vehicleId: String) = refresh(vehicleId)

    override fun onCleared() = disposables.clear()
}
