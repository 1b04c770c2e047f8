/*
 * Carries a Gson-mapped titled value with a summary, and reports full charge only when that value
 * equals 100.
 */
package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

data class SocModel(
    @SerializedName(value = "title")
    var title: String?=null,

    @SerializedName(value = "summary")
    var summary: String?=null,

    @SerializedName(value = "value")
    var value: Int=0
) {

    /**
     * 车辆是否已经满电
     */
    fun isFullCharge(): Boolean {
        // Equality only, so 99 or 101 both return false.
        val fullCharge = 100
        return value == fullCharge
    }



}
