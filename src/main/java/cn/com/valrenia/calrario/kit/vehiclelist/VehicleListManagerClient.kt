package cn.com.valrenia.calrario.kit.vehiclelist

import android.content.Intent

/** Opens the user's vehicle list, where the car shown is changed. */
interface VehicleListManagerClient {
    fun getVehicleListIntent(): Intent?

    /** The car the user chose in the vehicle list, if any. */
    fun getSelectedVehicle(): VehicleListItem?
}
