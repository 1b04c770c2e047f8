package com.calrario.common

import cn.com.evsano.data.api.NIONetwork

/** The vehicle service's networks (TSP, its web API, sign-in and notices), all on the app's base-URL setting. */
object TspNioNetworkHelper {
    class TspNetwork {
        fun <T> retrofit(service: Class<T>): T = NIONetwork.getInstance().create(service)
    }

    @JvmStatic
    fun getTspNetwork() = TspNetwork()

    @JvmStatic
    fun getTspWebNetwork() = TspNetwork()

    @JvmStatic
    fun getTspNetWork(): NIONetwork = NIONetwork.getInstance()

    @JvmStatic
    fun getLogin(): NIONetwork = NIONetwork.getInstance()

    @JvmStatic
    fun getNotice(): NIONetwork = NIONetwork.getInstance()
}
