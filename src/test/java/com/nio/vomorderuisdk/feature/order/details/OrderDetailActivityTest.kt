package com.nio.vomorderuisdk.feature.order.details

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomorderuisdk.feature.order.details.cardetail.DetailAccountActivity
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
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
    fun theOrderLinkShowsTheOrderAndItsPaymentsLeadToThePaymentDetails() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nio://order.car.otd/details?orderNo=CO2026121600001"))
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, link).setup().get()
        val status = activity.findViewById<TextView>(R.id.tv_status)
        awaitMain { status.text.isNotEmpty() }

        assertEquals("待交付", status.text.toString())
        assertEquals("车架号 LJ1EEASP0K0000001", activity.findViewById<TextView>(R.id.tv_second).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_purchase).adapter!!.itemCount)

        activity.findViewById<TextView>(R.id.tv_payments).performClick()
        val payments = Robolectric.buildActivity(DetailAccountActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = payments.findViewById<RecyclerView>(R.id.rv_payments)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("PAY001", shadowOf(payments).nextStartedActivity.getStringExtra("paymentNo"))
    }
}
