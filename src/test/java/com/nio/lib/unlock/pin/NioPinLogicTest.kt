package com.nio.lib.unlock.pin

import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.lib.core.data.NioCertData
import com.nio.lib.core.utils.StringUtils
import com.nio.lib.unlock.pin.callback.SetPinCallBack
import com.nio.lib.unlock.pin.callback.VerifyPinCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NioPinLogicTest {
    private lateinit var server: ServerStandIn
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        NioCertData.saveTrustChain(null)
    }

    @After
    fun tearDown() = server.stop()

    private val verifyCallback = object : VerifyPinCallback {
        override fun onSuccess() { events += "success" }
        override fun onFail() { events += "fail" }
        override fun onUserNotExisted() { events += "no user" }
        override fun onFrequentOperation() { events += "frequent" }
        override fun onError() { events += "wrong pin" }
        override fun onFrequentError() { events += "locked" }
        override fun onResponseFail(code: String, message: String) { events += "$code: $message" }
    }

    @Test
    fun setPinFetchesTheTrustChainThenSendsThePinHashedWithTheKeyId() {
        NioPinLogic.get().setPin(RuntimeEnvironment.getApplication(), "123456", object : SetPinCallBack {
            override fun onSuccess() { events += "success" }
            override fun onFail() { events += "fail" }
            override fun onResponseFail(code: String, message: String) { events += code }
        })
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf("success"), events)
        assertEquals(listOf("/api/1/poseidon/key", "/api/1/poseidon/trust_chain", "/api/1/poseidon/set_pin"), server.requests().map { it.path })
        val body = JSONObject(server.requests().last().body)
        assertEquals("K1", body.getString("key_id"))
        assertEquals(StringUtils.a(StringUtils.a("123456") + "K1"), body.getString("pin_code"))
    }

    @Test
    fun eachRefusalOfAPinReachesItsOwnCallback() {
        val refusals = listOf("pin_code_not_correct" to "wrong pin", "frequent_pin_error" to "locked", "resource_not_found" to "no user",
            "frequent_operation" to "frequent", "internal_error" to "internal_error: busy")
        for ((code, expected) in refusals) {
            server.put("/api/1/poseidon/verify_pin", """{"result_code":"$code","display_msg":"busy"}""")
            events.clear()
            NioPinLogic.get().verifyPin(RuntimeEnvironment.getApplication(), "000000", verifyCallback)
            awaitMain { events.isNotEmpty() }
            assertEquals(listOf(expected), events)
        }
    }

    @Test
    fun withoutAKeyIdNoPinIsSent() {
        server.put("/api/1/poseidon/key", """{"result_code":"auth_failed"}""")
        NioPinLogic.get().verifyPin(RuntimeEnvironment.getApplication(), "000000", verifyCallback)
        awaitMain { server.requests().isNotEmpty() }
        runMainFor(3000)
        assertEquals(listOf("/api/1/poseidon/key"), server.requests().map { it.path })
        assertEquals(listOf("fail"), events)
    }
}
