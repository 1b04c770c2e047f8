package com.nio.vomorderuisdk.data.repository.v2

import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderRepositoryImpTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theAppsRepositoryPostsItsCallsToTheServer() {
        val repository = OrderRepositoryImp.getInstance()!!

        val tips = repository.queryPaySucceedTips2("ES8", true).blockingFirst()
        val protocols = repository.queryProtocols().blockingFirst()

        assertEquals("0000", tips.resultCode)
        assertEquals(1, protocols.resultData!!.size)
        val posted = server.requests().first { it.path == "/api/1/vom/order/query_pay_succeed_tips" }
        assertEquals("POST", posted.method)
        assertTrue(posted.body, posted.body.contains("\"isNewCar\":true") && posted.body.contains("\"carType\":\"ES8\""))
    }

    @Test
    fun aRefundLeavesOutTheBankFieldsThatAreNotSet() {
        server.put("/api/1/vom/order/submit_refund_info", """{"resultCode":"VOM-0001","resultDesc":"不可退款"}""")
        val request = com.nio.vomorderuisdk.feature.cartab.model.CarOrderRefundRequest().apply { orderNo = "CO1"; bankName = "" }

        val entry = OrderRepositoryImp.getInstance()!!.submitRefund(request).blockingFirst()

        assertEquals("不可退款", entry.resultDesc)
        val body = server.requests().single().body
        assertTrue(body, body.contains("\"bankName\":\"\"") && !body.contains("payerAccount"))
    }
}
