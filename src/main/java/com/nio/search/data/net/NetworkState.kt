package com.nio.search.data.net

/** The state of a search request: loading, loaded, or failed with a message. */
class NetworkState private constructor(val status: Int, val msg: String?) {
    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_LOADED = 1
        const val STATUS_FAILED = 2

        @JvmField
        val LOADING = NetworkState(STATUS_LOADING, null)

        @JvmField
        val LOADED = NetworkState(STATUS_LOADED, null)

        @JvmStatic
        fun error(msg: String?) = NetworkState(STATUS_FAILED, msg)
    }
}
