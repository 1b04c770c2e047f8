package com.nio.pe.oss.mypowerhome.library.view

import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.pecommon.dwebview.CompletionHandler
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SequenceChargingBridgeTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("owner1", "token1")
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    @Test
    fun thePageFetchesThroughTheBridgeWithTheAccountsToken() {
        val activity = Robolectric.buildActivity(SequenceChargingActivity::class.java).setup().get()
        assertEquals("token1", activity.bridge.getAccessToken())
        var answer: String? = null
        val params = "{\"method\":\"POST\",\"path\":\"pe/app/mypowerhome/v1/sequence/queue\"," +
                "\"params\":\"{\\\"spot_id\\\":\\\"S1\\\"}\",\"contentType\":\"application/x-www-form-urlencoded\"}"
        activity.bridge.fetchData(params, CompletionHandler { answer = it })
        awaitMain { answer != null }
        assertTrue(answer!!, answer!!.contains("\"position\":2"))
        val request = server.requests().single { it.path == "/pe/app/mypowerhome/v1/sequence/queue" }
        assertEquals("POST", request.method)
        assertEquals("spot_id=S1", request.body)
    }

    @Test
    fun aFailedFetchGivesThePageAnErrorAnswer() {
        val activity = Robolectric.buildActivity(SequenceChargingActivity::class.java).setup().get()
        var answer: String? = null
        activity.bridge.fetchData("{\"method\":\"GET\",\"path\":\"http://127.0.0.1:1/none\"}", CompletionHandler { answer = it })
        awaitMain { answer != null }
        assertTrue(answer!!, answer!!.contains("internal_error"))
    }
}
