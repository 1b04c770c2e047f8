package com.nio.vomorderuisdk.feature.contract

import android.content.Intent
import android.webkit.WebView
import android.widget.LinearLayout
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContractActivityTest {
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
    fun aSignedContractOpensItsDocumentInTheWebView() {
        val activity = Robolectric.buildActivity(ContractActivity::class.java, Intent().putExtra("orderNo", "CO1")).setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.ll_contracts)
        awaitMain { rows.childCount > 0 }

        assertEquals(1, rows.childCount)
        rows.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceContractActivity::class.java.name, started.component!!.className)

        val document = Robolectric.buildActivity(ServiceContractActivity::class.java, started).setup().get()
        val web = document.findViewById<WebView>(R.id.web_view)
        awaitMain { shadowOf(web).lastLoadData != null }
        assertTrue(shadowOf(web).lastLoadData.data.contains("购车合同"))
        assertTrue(server.requests().any { it.path == "/api/1/vom/order/download_contract" && it.body.contains("CT001") })
    }
}
