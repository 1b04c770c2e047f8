/*
 * Holds a Gson-mapped snapshot of heating states, mapping snake_case JSON keys onto Int status
 * fields plus a Long sample time; a new instance starts with every field at zero.
 */
package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

data class HeatingStatus(
    @SerializedName(value = "hv_batt_pre_sts")
    var hvBattPreSts: Int = 0,
    //方向盘加热
    @SerializedName(value = "steer_wheel_heat_sts")
    var steerWheelHeatSts: Int = 0,
    //前坐加热
    @SerializedName(value = "seat_heat_frnt_le_sts")
    var seatHeatFrntLeSts: Int = 0,
    // 前坐加热
    @SerializedName(value = "seat_heat_frnt_ri_sts")
    var seatHeatFrntRiSts: Int = 0,
    // 后坐加热
    @SerializedName(value = "seat_heat_re_le_sts")
    var seatHeatReLeSts: Int = 0,
    // 后坐加热
    @SerializedName(value = "seat_heat_re_ri_sts")
    var seatHeatReRiSts: Int = 0,
    // 数据的时间戳
    @SerializedName(value = "sample_time")
    var sampleTime: Long = 0L

)
