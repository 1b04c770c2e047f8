package com.nio.community.common.model

/** A list's load state. */
class NetworkState(val status: Int) {
    companion object {
        @JvmField val LOADING = NetworkState(0)
        @JvmField val LOADED = NetworkState(1)
    }
}
