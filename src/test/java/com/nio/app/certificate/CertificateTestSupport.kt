package com.nio.app.certificate

import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn

/** The server stand-in for a certificate test, and waiting for its answers (awaitMain). */
class CertificateTestSupport {
    val server: ServerStandIn = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    /** The bodies posted to api/1/certificate/<path>. */
    fun posted(path: String) = server.requests().filter { it.path == "/api/1/certificate/$path" }.map { it.body }

    fun waitFor(condition: () -> Boolean) = awaitMain(condition)
}
