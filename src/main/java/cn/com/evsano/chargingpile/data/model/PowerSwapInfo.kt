package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A power-swap station as its card shows it: the station and its batteries. */
class PowerSwapInfo : Serializable {
    @JvmField
    @SerializedName("swap_detail")
    var swap_detail: SwapDetail? = null

    @SerializedName("batteries")
    var batteries: List<Battery>? = null

    class SwapDetail : Serializable {
        @SerializedName("id")
        private var id: String? = null
        @SerializedName("type")
        private var type: String? = null
        @SerializedName("name")
        var name: String? = null
        @SerializedName("address")
        var address: String? = null
        @SerializedName("tips")
        var tips: List<cn.com.evsano.chargingmap.service.model.PowerCharger.Tip>? = null
        @SerializedName("opening_hours")
        var openingHour: cn.com.evsano.chargingmap.service.model.ResourceOpeningHour? = null

        fun getId(): String? = id
        fun getType(): String? = type
    }

    class Battery : Serializable {
        @SerializedName("battery_capacity")
        var batteryCapacity: String? = null
        @SerializedName("current_soc")
        var currentSoc: Double? = null
        @SerializedName("battery_cap_series")
        var batteryCapSeries: BatteryCapSeries? = null

        class BatteryCapSeries : Serializable {
            @SerializedName("series")
            var series: String? = null
            @SerializedName("desc")
            var desc: String? = null
        }
    }

    /** One bar of a usage chart. */
    class ChartData : Serializable

    class DailyUsageStatistic : Serializable
}
