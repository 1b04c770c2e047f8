package com.nio.lib.unlock.view

import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.lib.core.data.NioCertData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UnlockPinActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        NioCertData.saveTrustChain(null)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): IosPwdInputTextView {
        val input = Robolectric.buildActivity(UnlockPinActivity::class.java).setup().get().window.decorView
            .findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as IosPwdInputTextView
        awaitMain { input.isEnabled }
        return input
    }

    private fun enter(input: IosPwdInputTextView, pin: String): String {
        ShadowToast.reset()
        input.setText(pin)
        awaitMain { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aKeyWithoutAPinGetsTheSixDigitsAsItsPin() {
        val input = open()
        assertEquals("设置 PIN", input.hint)
        assertEquals("PIN 已设置", enter(input, "123456"))
        assertEquals("/api/1/poseidon/set_pin", server.requests().last().path)
    }

    @Test
    fun aKeyWithAPinVerifiesTheDigitsAndRefusesAWrongOne() {
        assertEquals("PIN 已设置", enter(open(), "246810"))
        val input = open()
        assertEquals("输入 PIN", input.hint)
        assertEquals("PIN 码错误", enter(input, "999999"))
        assertEquals("PIN 正确", enter(input, "246810"))
        assertEquals("", input.text.toString())
    }
}
