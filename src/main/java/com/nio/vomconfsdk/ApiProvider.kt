package com.nio.vomconfsdk

import cn.com.evsano.data.api.NIONetwork

/** Makes the configurator's HTTP services; the default one is the app's client on its base-URL setting. */
interface ApiProvider {
    fun <T> create(service: Class<T>): T

    companion object {
        @JvmField
        val DEFAULT: ApiProvider = object : ApiProvider {
            override fun <T> create(service: Class<T>): T = NIONetwork.getInstance().create(service)
        }
    }
}
