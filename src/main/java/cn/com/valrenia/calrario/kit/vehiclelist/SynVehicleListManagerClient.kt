package cn.com.valrenia.calrario.kit.vehiclelist

import io.reactivex.Observable

/** Loads the user's vehicle list from the server. */
interface SynVehicleListManagerClient {
    fun getVehicleList(): Observable<List<VehicleListItem>>
}
