package com.nio.voucher.common

/** The state of a voucher call: loading, done, or failed with the server's code and message. */
class NetworkState private constructor(val status: Int, val code: String?, val msg: String?) {
    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
        const val FAILED = 2

        @JvmField
        val netStateForLoading = NetworkState(LOADING, null, null)

        @JvmField
        val netStateForSuccess = NetworkState(SUCCESS, null, null)

        @JvmStatic
        fun error(code: String?, msg: String?) = NetworkState(FAILED, code, msg)
    }
}
