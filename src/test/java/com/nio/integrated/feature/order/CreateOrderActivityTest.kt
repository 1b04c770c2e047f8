package com.nio.integrated.feature.order

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import com.nio.integrated.R
import com.nio.integrated.feature.payment.CarOrderSucceedFragment
import com.nio.integrated.feature.payment.PayFailedFragment
import com.nio.paymentv2.PayServer
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateOrderActivityTest {
    private val server = PayServer.reset()
    private val from = server.requests().size

    private fun order(address: String): CreateOrderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity::class.java).putExtra("carType", "ES8-A")
        val activity = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_address).setText(address)
        activity.findViewById<Button>(R.id.btn_create).performClick()
        return activity
    }

    @Test
    fun theChosenCarIsOrderedAndPaidUnpaidShowsThePayFailedPageAPaidAnswerTheSucceedPage() {
        val activity = order("人民大道 200 号")
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.fl_result) is PayFailedFragment }
        val calls = PayServer.requestsSince(from)
        assertEquals("carType=ES8-A&city=%E4%B8%8A%E6%B5%B7%E5%B8%82&lat=31.2304&lng=121.4737",
            calls.single { it.path == "/api/vom/v1/order/create" }.body)
        assertTrue(calls.single { it.path == "/pay/v1/charge" }.body.contains("\"order_no\":\"O20261216001\""))
        awaitMain { activity.findViewById<TextView>(R.id.tv_message) != null }
        assertEquals("未能打开支付应用，支付未完成", activity.findViewById<TextView>(R.id.tv_message).text.toString())

        // The stand-in wallet never pays: the test gives the paid answer.
        server.put("/api/1/vom/order/query_pay_succeed_tips",
            """{"resultCode":"0000","resultData":{"tips":"礼遇函已送达","buttonTxt":"查看礼遇函"}}""")
        activity.onPayFinished(PayResult.makeResult(PaymaxConstants.CODE_SUCCESS, 1, 0, "paid"))
        awaitMain { activity.findViewById<TextView>(R.id.tv_letter_tips)?.text?.isNotEmpty() == true }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_result) is CarOrderSucceedFragment)
        assertEquals("礼遇函已送达", activity.findViewById<TextView>(R.id.tv_letter_tips).text.toString())
        assertTrue(PayServer.requestsSince(from).any { it.path.endsWith("query_pay_succeed_tips") && it.body.contains("\"carType\":\"ES8-A\"") })
        activity.findViewById<Button>(R.id.btn_view).performClick()
        assertEquals(Uri.parse("nio://order.gift/letter?orderNo=O20261216001"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAddressTheServerCannotPlaceCreatesNoOrder() {
        server.put("/api/vom/v1/order/latlng", """{"resultCode":"VOM-0404","resultDesc":"无法解析"}""")
        try {
            order("?")
            awaitMain { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("地址无法解析", ShadowToast.getTextOfLatestToast())
            assertTrue(PayServer.requestsSince(from).none { it.path == "/api/vom/v1/order/create" })
        } finally {
            server.put("/api/vom/v1/order/latlng", """{"resultCode":"0000","resultData":{"lat":31.2304,"lng":121.4737,"city":"上海市"}}""")
        }
    }
}
