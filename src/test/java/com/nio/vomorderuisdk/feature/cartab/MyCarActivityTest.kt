package com.nio.vomorderuisdk.feature.cartab

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomorderuisdk.feature.cartab.view.top.MyCarHomePageView
import com.nio.vomorderuisdk.feature.order.details.LoanInfoActivity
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
class MyCarActivityTest {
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
    fun theCarTabShowsTheOrderItsHomePageBlocksItsLoanAndOpensTheLoanPerson() {
        server.put("/api/1/vom/order/get_love_car_home_page", """{"resultCode":"0000","resultData":{"items":[
            {"type":"articles","title":"用车指南","items":[]},{"type":"articles","title":"冬季用车","items":[]}]}}""")
        val intent = Intent().putExtra("orderNo", "CO2026121600001")
        val activity = Robolectric.buildActivity(MyCarActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.tv_order_title)

        awaitMain { title.text.isNotEmpty() }

        assertEquals("待交付", title.text.toString())
        assertEquals("ES8 签名版", (activity.findViewById<android.view.View>(R.id.view_title_1)
                .findViewById<TextView>(R.id.tv_title)).text.toString())
        assertTrue(server.requests().any { it.path == "/api/1/vom/order/get_car_order_for_love_car" && it.body.contains("CO2026121600001") })
        val home = activity.findViewById<MyCarHomePageView>(R.id.view_home_page)
        awaitMain { home.childCount == 2 }
        assertEquals(View.VISIBLE, home.visibility)
        assertEquals("冬季用车", home.getChildAt(1).findViewById<TextView>(R.id.tv_tittle).text.toString())
        val person = activity.findViewById<TextView>(R.id.tv_person_info)
        assertEquals("贷款人：张三 13800000000", person.text.toString())
        person.performClick()
        assertEquals(LoanInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
