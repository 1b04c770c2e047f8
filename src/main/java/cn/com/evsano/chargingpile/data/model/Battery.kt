/*
 * Gson-mapped, serializable model of one battery slot: charge level, state of charge, capacity,
 * occupancy, charging-time texts and a progress value. Fields whose JSON key may be absent are
 * nullable. slotIndex, batteryOccupied and progress have defaults instead.
 */
package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Battery : Serializable {
    @SerializedName("battery_cap_level")
    var batteryCapLevel: Int? = null

    @SerializedName("current_soc")
    var currentSoc: Double? = null

    @JvmField
    @SerializedName("battery_capacity")
    var batteryCapacity: String? = null

    @SerializedName("slot_index")
    var slotIndex: Int = 0

    @SerializedName("battery_occupied")
    var batteryOccupied: Boolean = false

    @JvmField
    @SerializedName("charging_time_desc")
    var chargingTime: String? = null

    @JvmField
    @SerializedName("charging_time_desc_detail")
    var chargingTimeDesc: String? = null

    @SerializedName("battery_cap_series_desc")
    var batteryCapSeriesDesc: String? = null
        /**
         * The private setter means that outside this class only Gson, writing by reflection, can
         * fill this value.
         */
        private set

    @SerializedName("lower_case_desc")
    var lowerCaseDesc: String? = null

    @JvmField
    @SerializedName("progress")
    var progress: Double = 0.0

    /**
     * Converts progress with toInt, which truncates toward zero rather than rounding, so 67.9
     * becomes 67.
     */
    fun progress_int(): Int {

        return progress.toInt();

    }


    @SerializedName("battery_cap_series")
    var batteryCapSeries: PowerSwapInfo.Battery.BatteryCapSeries? = null//电池类型与电池类型信息类

}
