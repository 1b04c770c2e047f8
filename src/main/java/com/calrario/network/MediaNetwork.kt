package com.calrario.network

import cn.com.evsano.data.api.NIONetwork

/** The network of the car's media service (cloud photos), on the app's base-URL setting. */
object MediaNetwork {
    @JvmStatic
    fun getNetwork(): NIONetwork = NIONetwork.getInstance()
}
