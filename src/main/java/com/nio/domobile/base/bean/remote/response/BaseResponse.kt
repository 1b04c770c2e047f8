package com.nio.domobile.base.bean.remote.response

import com.google.gson.annotations.SerializedName

/** The order aggregation server's answer: a result code, a message and the data. */
class BaseResponse<T> {
    @SerializedName("result_code")
    var resultCode: String? = null
    var message: String? = null
    var data: T? = null

    fun isSuccess() = resultCode == "success"
}
