package com.calrario.export

import androidx.core.util.Pair
import com.calrario.vehiclestatus.VehicleBasicStatus
import io.reactivex.functions.Function

/** The position (latitude, longitude) in a car's state. */
internal class VehiclePositionFunction(private val vehicleId: String) : Function<VehicleBasicStatus, Pair<Double?, Double?>> {
    override fun apply(status: VehicleBasicStatus): Pair<Double?, Double?> {
        val position = status.summarizedStatus?.positionStatus
        return Pair(position?.latitude, position?.longitude)
    }
}
