package com.nio.core.http.entry

import com.google.gson.annotations.SerializedName

/** The servers' answer envelope: a result code ("0000" or "success" = done), its message and the data. */
open class BaseEntry<T> {
    @SerializedName(value = "resultCode", alternate = ["result_code"])
    var resultCode: String? = null

    @SerializedName(value = "resultDesc", alternate = ["message"])
    var resultDesc: String? = null

    @SerializedName(value = "resultData", alternate = ["data"])
    var resultData: T? = null

    val isSuccess: Boolean
        get() = resultCode == "0000" || resultCode == "success"
}
