package com.nio.vomconfsdk

import android.os.Looper
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomconfsdk.model.InitData
import com.nio.vomconfsdk.model.InitDataRequestInfoBuilder
import com.nio.vomconfsdk.model.ModifyOptionRequestInfoBuilder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VomConfSDKTest {
    private lateinit var server: ServerStandIn
    private val results = mutableListOf<InitData>()
    private val callback = object : VomConfSDK.Callback {
        override fun onSuccess(data: InitData) { results += data }
        override fun onFailure(message: String?) = throw AssertionError(message)
    }

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun await(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (results.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun initDataPostsTheRequestAndParsesTheOptionsWithAnId() {
        val info = InitDataRequestInfoBuilder().setCarType("ES6").setSourceType("CONFIGURATOR").setCityId("12a")
            .setBankId("3").setLoanTerm(0).build()
        VomConfSDK.getInstance().initData(info, callback)
        await(1)

        val body = JSONObject(server.requests().single { it.path == "/api/conf/v1/init" }.body)
        assertEquals("ES6", body.getString("carType"))
        assertEquals(3, body.getInt("bankId"))
        assertEquals(listOf("carType", "sourceType", "bankId", "staffFlag"), body.keys().asSequence().toList())
        assertEquals(listOf("C0001", "W0002"), results[0].options.map { it.id })
        assertEquals("http://127.0.0.1/img/es6-front.png", results[0].resourceMap.getImage("front"))
    }

    @Test
    fun modifyOptionSendsTheBuilderFields() {
        VomConfSDK.getInstance().modifyOption(
            ModifyOptionRequestInfoBuilder().setMealId("ES6-2026-A").setSelection("W0002").setCityId(310).build(), callback)
        await(1)

        val body = JSONObject(server.requests().single { it.path == "/api/conf/v1/modify" }.body)
        assertEquals("W0002", body.getString("selection"))
        assertEquals(310, body.getInt("cityId"))
        assertEquals(12000.0, results[0].options[0].price, 0.0)
    }
}
