package com.calrario.control.action.ac

import com.calrario.vehiclestatus.RemoteVehicleApiServices
import com.calrario.vehiclestatus.VehicleBasicStatus
import com.calrario.vehiclestatus.VehicleStatusRepo
import io.reactivex.Observable

/** Sets a car's charge limit; the car's kept state then shows the new limit. */
class SetMaxSocAction(val maxSoc: Int) : Action() {
    @Suppress("UNCHECKED_CAST")
    override fun <T> execute(vehicleId: String): Observable<T> =
        RemoteVehicleApiServices.VehicleProfileApi.setSocMax(vehicleId, maxSoc)
            .flatMap { Observable.fromIterable(listOfNotNull<VehicleBasicStatus>(VehicleStatusRepo.getBasicStatus(vehicleId))) }
            .map(SetMaxSocActionExecuteOb1(this)) as Observable<T>
}
