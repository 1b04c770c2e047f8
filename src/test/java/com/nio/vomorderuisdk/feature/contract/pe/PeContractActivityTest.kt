package com.nio.vomorderuisdk.feature.contract.pe

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeContractActivityTest {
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
    fun theContractPageIsShownAndSignedWithTheCodeSent() {
        val activity = Robolectric.buildActivity(PeContractActivity::class.java, Intent().putExtra("orderNo", "PE1")).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view)
        awaitMain { shadowOf(web).lastLoadData != null }
        assertTrue(shadowOf(web).lastLoadData.data.contains("家充桩安装合同"))

        activity.findViewById<EditText>(R.id.et_code).setText("246810")
        activity.findViewById<android.view.View>(R.id.tv_sign).performClick()
        awaitMain { server.requests().count { it.path == "/api/1/vom/order/get_pe_preview_contract_page" } == 2 }

        val sign = server.requests().single { it.path == "/api/1/vom/order/sign_pe_order_contract" }
        assertTrue(sign.body, sign.body.contains("\"orderNo\":\"PE1\"") && sign.body.contains("\"signType\":\"246810\""))
    }
}
