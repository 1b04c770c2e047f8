package cn.com.valrenia.calrario.kit.vehiclelist

import com.alibaba.android.arouter.facade.template.IProvider

/** The vehicle-list module's service, found through ARouter: it gives the client that opens the user's vehicle list. */
interface VehicleListServices : IProvider {
    fun getVehicleListManagerClient(): VehicleListManagerClient?

    fun getSynVehicleListManagerClient(): SynVehicleListManagerClient?
}
