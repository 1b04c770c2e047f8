package com.nio.vomorderuisdk.feature.order.details

import android.content.Intent
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.infrastructure.widget.EmptyLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PreOrderEquityActivityTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }
    private val path = "/api/1/vom/order/query_sales_promotions_by_order_no"

    private fun open() = Robolectric.buildActivity(PreOrderEquityActivity::class.java, Intent().putExtra("orderNo", "CO1")).setup().get()

    @Test
    fun theOrdersPromotionsAreAskedAndARefusalOrANetworkFailureIsShown() {
        open()
        awaitMain { server.requests().any { it.path == path } }
        assertEquals("{\"orderNo\":\"CO1\"}", server.requests().single { it.path == path }.body)

        server.put(path, """{"resultCode":"VOM-4004","resultDesc":"订单不存在"}""")
        open()
        awaitMain { ShadowToast.getTextOfLatestToast() == "订单不存在" }

        server.stop()
        val offline = open()
        awaitMain { offline.getEmptyLayout().status == EmptyLayout.Status.NO_NETWORK }
    }
}
