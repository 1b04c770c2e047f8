package okhttp3

import cn.com.evsano.stub.server.ServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestBodyTest {
    @Test
    fun theAppsRequestBodyCopyCarriesAPostThroughOkHttp() {
        val server = ServerStandIn.start()
        try {
            val body = RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "echo").post(body).build()).execute().close()
            val request = server.requests().single()
            assertEquals("POST", request.method)
            assertEquals("{\"a\":1}", request.body)
        } finally {
            server.stop()
        }
    }
}
