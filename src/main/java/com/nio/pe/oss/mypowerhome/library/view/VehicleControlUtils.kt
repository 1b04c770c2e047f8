package com.nio.pe.oss.mypowerhome.library.view

/** The car the power-home screens act for; null until a screen picks one. */
object VehicleControlUtils {
    class Vehicle(val id: String?)

    private var currentVehicle: Vehicle? = null

    @JvmStatic
    fun getCurrentVehicle(): Vehicle? = currentVehicle

    @JvmStatic
    fun setCurrentVehicle(vehicle: Vehicle?) {
        currentVehicle = vehicle
    }
}
