package com.calrario.vehicleProfile

/** What the car platform keeps of the vehicle service's replies: the server time of the last status. */
object VehicleProfileRepo {
    var fromServerTime: Long = 0L
}
