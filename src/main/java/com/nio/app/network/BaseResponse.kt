package com.nio.app.network

/** The app network layer's answer: a result code ("0000" is success), the data and a message. */
open class BaseResponse<T> {
    var resultCode: String? = null
    var data: T? = null
    var message: String? = null

    fun isSuccess(): Boolean = "0000" == resultCode
}
