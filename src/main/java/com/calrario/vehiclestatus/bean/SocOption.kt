/*
 * Maps one keyed, categorized JSON entry whose value nests a SocModelWrapper and whose update time
 * stays a raw string; every field is nullable.
 */
package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

data class SocOption(
    @SerializedName(value = "category")
    var category: String?=null,
    @SerializedName(value = "key")
    var key: String?=null,
    @SerializedName(value = "type")
    var type: String?=null,
    @SerializedName(value = "value")
    var value: SocModelWrapper?=null,
    @SerializedName(value = "update_time")
    var update_time: String?=null,
)
