package com.nio.app.certificate

import android.os.Looper
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.robolectric.Shadows.shadowOf

/** The server stand-in for a certificate test, and waiting for its answers on the main looper. */
class CertificateTestSupport {
    val server: ServerStandIn = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    /** The bodies posted to api/1/certificate/<path>. */
    fun posted(path: String) = server.requests().filter { it.path == "/api/1/certificate/$path" }.map { it.body }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
