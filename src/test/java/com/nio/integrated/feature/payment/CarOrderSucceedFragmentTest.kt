package com.nio.integrated.feature.payment

import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.integrated.R
import com.nio.vomordersdk.model.OrderDetailsInfo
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
class CarOrderSucceedFragmentTest {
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
    fun aPaidNewCarShowsTheServersTipsAndOpensItsGiftLetter() {
        server.put("/api/1/vom/order/query_pay_succeed_tips",
            """{"resultCode":"0000","resultData":{"tips":"礼遇函已送达","buttonTxt":"查看礼遇函"}}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CarOrderSucceedFragment.newInstance(OrderDetailsInfo(orderNo = "CO1", carType = "ES8"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tips = fragment.requireView().findViewById<TextView>(R.id.tv_letter_tips)
        val button = fragment.requireView().findViewById<Button>(R.id.btn_view)
        awaitMain { tips.text.isNotEmpty() }

        assertEquals("礼遇函已送达", tips.text.toString())
        assertEquals("查看礼遇函", button.text.toString())
        assertTrue(server.requests().any { it.path.endsWith("query_pay_succeed_tips") && it.body.contains("\"carType\":\"ES8\"") })
        button.performClick()
        assertEquals(Uri.parse("nio://order.gift/letter?orderNo=CO1"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(activity.isFinishing)
    }
}
