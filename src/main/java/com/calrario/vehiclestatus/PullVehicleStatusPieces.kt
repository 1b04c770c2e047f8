package com.calrario.vehiclestatus

import com.calrario.apiServices.vehicleservice.VehicleStateRetrofitApi
import com.calrario.vehicleProfile.VehicleProfileRepo
import com.calrario.vehiclestatus.bean.VehicleSummarizedStatus
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

/** Joins a car's status with its orders. */
internal class PullVehicleStatusZipper : BiFunction<VehicleSummarizedStatus, VehicleStateRetrofitApi.Order, VehicleBasicStatus> {
    override fun apply(status: VehicleSummarizedStatus, order: VehicleStateRetrofitApi.Order) =
        VehicleBasicStatus(status.vehicleId ?: "", status, order, VehicleProfileRepo.fromServerTime)

    companion object {
        val instance = PullVehicleStatusZipper()
    }
}

/** Keeps the car's new state as its last known one. */
internal class PullVehicleStatusFinisher : Function<VehicleBasicStatus, VehicleBasicStatus> {
    override fun apply(status: VehicleBasicStatus): VehicleBasicStatus {
        VehicleStatusRepo.instance?.save(status)
        return status
    }

    companion object {
        val instance = PullVehicleStatusFinisher()
    }
}

internal class PullVehicleStatusErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.tag("I_CAR").e(t, "pullVehicleStatus failed")
    }

    companion object {
        val instance = PullVehicleStatusErrorLogger()
    }
}
