package com.nio.so.commonlib.data

import com.google.gson.annotations.SerializedName

/** The service-order servers' answer: a result code, a message and the data. */
class BaseResponse<T> {
    @SerializedName("result_code")
    var resultCode: String? = null
    var message: String? = null
    var data: T? = null

    fun isSuccess() = resultCode == "success"
}
