package com.nio.core.http.entry

/** The server's answer envelope: a result code ("0000" is success), its data and a description. */
open class BaseEntry<T> {
    var resultCode: String? = null
    var resultData: T? = null
    var resultDesc: String? = null

    fun isSuccess(): Boolean = SUCCESS == resultCode

    companion object {
        const val SUCCESS = "0000"
    }
}
