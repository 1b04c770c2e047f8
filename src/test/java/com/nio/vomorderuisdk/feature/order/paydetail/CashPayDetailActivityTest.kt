package com.nio.vomorderuisdk.feature.order.paydetail

import android.content.Intent
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.google.android.flexbox.FlexboxLayout
import com.nio.vomorderuisdk.view.CloneableLabelView
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashPayDetailActivityTest {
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
    fun thePaymentsAccountsAreShownLineByLine() {
        val intent = Intent().putExtra("paymentNo", "PAY001")
        val activity = Robolectric.buildActivity(CashPayDetailActivity::class.java, intent).setup().get()
        val mine = activity.findViewById<FlexboxLayout>(R.id.ll_my_account)

        awaitMain { mine.childCount > 0 }

        val line = mine.getChildAt(0) as CloneableLabelView
        assertEquals("付款账户", line.findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals("6222000011112222", line.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals(1, activity.findViewById<FlexboxLayout>(R.id.ll_receiver_account).childCount)
        assertEquals("请在 3 个工作日内完成转账", activity.findViewById<TextView>(R.id.tv_bottom_tip).text.toString())
        assertTrue(server.requests().single().body.contains("\"paymentNo\":\"PAY001\""))
    }
}
