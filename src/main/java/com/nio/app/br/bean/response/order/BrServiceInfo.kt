/*
 * Gson-mapped service details: two guide URLs and a service phone number, each left null when
 * absent from the JSON.
 */
package com.nio.app.br.bean.response.order

import com.google.gson.annotations.SerializedName

data class BrServiceInfo(
    @SerializedName("pickup_battery_guide")
    val pickupBatteryGuideUrl: String?,
    @SerializedName("return_battery_guide")
    val returnBatteryGuideUrl: String?,
    @SerializedName("service_phone")
    val servicePhone: String?
)
