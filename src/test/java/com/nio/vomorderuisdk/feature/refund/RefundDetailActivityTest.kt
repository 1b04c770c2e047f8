package com.nio.vomorderuisdk.feature.refund

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefundDetailActivityTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    private fun open(): List<TextView> {
        val activity = Robolectric.buildActivity(RefundDetailActivity::class.java, Intent().putExtra("orderNo", "CO1")).setup().get()
        val rows = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return listOf(rows.getChildAt(0) as TextView, rows.getChildAt(1) as TextView)
    }

    @Test
    fun theOrdersRefundIsShownOrTheServersRefusal() {
        val (status, amount) = open()
        awaitMain { status.text.isNotEmpty() }
        assertEquals(listOf("退款中", "5000.00"), listOf(status.text.toString(), amount.text.toString()))
        assertEquals("{\"orderNo\":\"CO1\"}", server.requests().single { it.path == "/api/1/vom/order/refund_detail" }.body)

        server.put("/api/1/vom/order/refund_detail", """{"resultCode":"VOM-1","message":"订单无退款"}""")
        val (refused, _) = open()
        awaitMain { refused.text.isNotEmpty() }
        assertEquals("订单无退款", refused.text.toString())
    }
}
