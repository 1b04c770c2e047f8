package com.nio.fd.domain

import android.net.Uri
import cn.com.evsano.data.api.NIONetwork

/** Where a back-end service is: the scheme and host (with port) of the base-URL setting, under the service's path. */
class ServerConfigurationMode(private val scheme: String, private val host: String) {
    fun getScheme() = scheme

    fun getHost() = host
}

object ServerUtils {
    @JvmStatic
    fun getServerConfigurationMode(service: Service): ServerConfigurationMode {
        val base = Uri.parse(NIONetwork.baseUrl)
        val host = base.host + (if (base.port > 0) ":" + base.port else "") + (base.path ?: "").trimEnd('/') +
                (if (service.path.isEmpty()) "" else "/" + service.path)
        return ServerConfigurationMode(base.scheme ?: "http", host)
    }
}
