package cn.com.evsano

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.view.scancharging.ChargingPilePayActivity
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PEChargingPayManagerKtTest {
    private lateinit var server: ServerStandIn
    private val paid = mutableListOf<ChargingOrder>()
    private val failed = mutableListOf<String?>()
    private val listener = object : OnPayListener {
        override fun onPaySuccess(order: ChargingOrder) { paid += order }
        override fun onPayFailed(message: String?) { failed += message }
    }

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun order() = ChargingOrder().apply { orderId = "CO1001"; mGroupId = "G01"; mActualPrice = "36.50" }

    private fun managerOn(activity: AppCompatActivity) = PEChargingPayManagerKt().apply { host = activity; context = activity }

    @Test
    fun cashierPayOpensThePayPageWhichTheStandInLeavesUnpaid() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        managerOn(host).pay(order(), 4, listener)
        awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChargingPilePayActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("BUSINESS_FROM", 0))
        assertEquals("36.50", intent.getStringExtra("key_pay_actual_price"))
        assertEquals("PAY1001", (intent.getSerializableExtra("key_payment_info") as ChargingOrderPay).pay_no)
        assertEquals("order_id=CO1001&pay_type=4&version=2.0",
                server.requests().single { it.path == "/pe/app/charging/v1/order/pay" }.body)

        val page = Robolectric.buildActivity(ChargingPilePayActivity::class.java, intent).setup().get()
        assertEquals("¥36.50", page.findViewById<TextView>(R.id.pay_amount).text.toString())
        page.findViewById<android.view.View>(R.id.pay_confirm).performClick()
        val status = page.findViewById<TextView>(R.id.pay_status)
        awaitMain { status.text.toString() == "支付未完成" }
        assertEquals("支付未完成", status.text.toString())
        assertFalse(page.isFinishing)
        assertEquals("pay_no=PAY1001", server.requests().single { it.path == "/pe/app/pay/v1/cashier" }.body)
    }

    @Test
    fun balancePayFollowsTheOrderUntilItIsPaid() {
        server.put("/pe/app/charging/v1/order/info",
                "{\"result_code\":\"success\",\"data\":{\"order_id\":\"CO1001\",\"pay_status\":\"paid\",\"status\":\"finished\"}}")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        managerOn(host).pay(order(), 1, listener)
        awaitMain { paid.isNotEmpty() }
        assertEquals("CO1001", paid.single().orderId)
        assertTrue(failed.isEmpty())
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun refusedPaymentsReachTheListener() {
        server.put("/pe/app/charging/v1/order/pay", "{\"result_code\":\"internal_error\",\"message\":\"busy\"}")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = managerOn(host)
        manager.pay(order(), 4, listener)
        awaitMain { failed.isNotEmpty() }
        assertEquals("支付失败: 稍后重试", failed.single())
        assertNull(shadowOf(host).nextStartedActivity)

        manager.pay(order(), 1, listener)
        awaitMain { failed.size == 2 }
        assertEquals("busy", failed[1])

        server.put("/pe/app/charging/v1/order/coupon_settlement", "{\"result_code\":\"invalid_param\",\"message\":\"券已失效\"}")
        val settled = mutableListOf<String?>()
        manager.couponSettlementNotCashPay("CO1001", "CP1", object : OnCouponSettlementNotCashPay {
            override fun onSuccess() { settled += "ok" }
            override fun onFailed(message: String?) { settled += message }
        })
        awaitMain { settled.isNotEmpty() }
        assertEquals(listOf("券已失效"), settled)
    }

    @Test
    fun aPayPageThatCannotBeOpenedReportsAFailedPayment() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gone = Fragment() // a host fragment no longer attached when the pay info arrives
        PEChargingPayManagerKt().apply { this.host = gone; context = host }.pay(order(), 4, listener)
        awaitMain { failed.isNotEmpty() }
        assertEquals(listOf("支付失败: 稍后重试"), failed)
        assertTrue(paid.isEmpty())
    }

    @Test
    fun prepayPagePaysTheChosenAmount() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        managerOn(host).startPrepay(10, "custom", "G01")
        val intent = shadowOf(host).nextStartedActivityForResult
        assertEquals(1003, intent.requestCode)
        val page = Robolectric.buildActivity(ChargingPilePayActivity::class.java, intent.intent).setup().get()
        page.findViewById<android.view.View>(R.id.pay_confirm).performClick()
        val status = page.findViewById<TextView>(R.id.pay_status)
        awaitMain { status.text.toString() == "支付未完成" }
        assertEquals("group_id=G01&amount=10&pay_option=custom",
                server.requests().single { it.path == "/pe/app/charging/v1/prepayment" }.body)
        assertEquals("pay_no=PRE1001", server.requests().single { it.path == "/pe/app/pay/v1/cashier" }.body)
    }
}
