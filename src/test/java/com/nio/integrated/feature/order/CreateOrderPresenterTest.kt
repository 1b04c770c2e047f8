package com.nio.integrated.feature.order

import android.os.Looper
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomordersdk.model.LatLngParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateOrderPresenterTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }
    private val events = mutableListOf<String>()
    private var place: LatLngParseResult? = null
    private val view = object : ICreateOrderManager.IVCreateOrder {
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "loaded" }
        override fun onLatLngParsed(result: LatLngParseResult) { place = result; events += "parsed:${result.city}" }
        override fun onAddressParseFailed() { events += "parseFailed" }
        override fun onOrderCreated(orderNo: String) { events += "created:$orderNo" }
        override fun onCreateFailed(message: String?) { events += "failed:$message" }
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theAddressIsPlacedThenTheOrderIsCreatedThere() {
        val presenter = CreateOrderPresenter(view)
        presenter.parseAddress("人民大道 200 号")
        waitFor { place != null }
        presenter.createOrder("ES6", place!!)
        waitFor { events.any { it.startsWith("created") } }
        assertEquals(listOf("parsed:上海市", "loading", "created:O20261216001", "loaded"), events)
        assertEquals("carType=ES6&city=%E4%B8%8A%E6%B5%B7%E5%B8%82&lat=31.2304&lng=121.4737",
            server.requests().single { it.path == "/api/vom/v1/order/create" }.body)
    }

    @Test
    fun anAddressTheServerCannotPlaceIsRememberedAsFailed() {
        server.put("/api/vom/v1/order/latlng", """{"resultCode":"VOM-0404","resultDesc":"无法解析"}""")
        val presenter = CreateOrderPresenter(view)
        presenter.parseAddress("?")
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("parseFailed"), events)
        assertTrue(presenter.isParseFailed)
    }
}
