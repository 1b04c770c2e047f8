package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The current vehicle's battery figures the route filter starts from. */
class VehicleBatteryDataModel : Serializable {
    /** Average consumption, kWh per 100 km. */
    @SerializedName("avg_kilo_energy")
    private var avgKiloEnergy: Double? = null

    fun getAvgKiloEnergy(): Double? = avgKiloEnergy
}
