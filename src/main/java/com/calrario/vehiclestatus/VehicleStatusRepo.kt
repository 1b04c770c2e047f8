package com.calrario.vehiclestatus

import com.calrario.vehiclestatus.bean.DoorStatus

/** The cars' last known states, and which car is the current one. */
class VehicleStatusRepo private constructor() {
    private val statuses = HashMap<String, VehicleBasicStatus>()
    var currentVehicleId: String? = null

    fun currentDoorStatus(): DoorStatus? = currentVehicleId?.let { getBasicStatus(it) }?.summarizedStatus?.doorStatus

    fun save(status: VehicleBasicStatus) = synchronized(statuses) { statuses[status.vehicleId] = status }

    companion object {
        val instance: VehicleStatusRepo? = VehicleStatusRepo()

        fun getBasicStatus(vehicleId: String): VehicleBasicStatus? = instance?.let { synchronized(it.statuses) { it.statuses[vehicleId] } }
    }
}
