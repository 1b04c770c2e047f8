package com.nio.vomorderuisdk.feature.pay

import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.login.ui.activity.LoginMainActivity
import cn.com.evsano.base.awaitMain
import com.nio.paymentv2.PayServer
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayDialogActivityTest {
    @After
    fun signOut() {
        AccountManager.getInstance().logout()
    }

    @Test
    fun theSheetCreatesTheOrderAndThePaymentAnswersUnpaid() {
        AccountManager.getInstance().setAccount("1001", "token-1001")
        val server = PayServer.reset()
        val from = server.requests().size
        val activity = Robolectric.buildActivity(PayDialogActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.et_name)
        awaitMain { name.text.isNotEmpty() }
        assertEquals("上海市", activity.findViewById<TextView>(R.id.tv_address_city).text.toString())

        activity.findViewById<TextView>(R.id.btn_pay).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("未能打开支付应用，支付未完成", ShadowToast.getTextOfLatestToast())
        val calls = server.requests().drop(from)
        val order = calls.first { it.path == "/api/1/vom/order/create_fury_order" }.body
        assertTrue(order, order.contains("\"name\":\"张三\"") && order.contains("\"cityId\":\"310100\""))
        assertTrue(calls.first { it.path == "/pay/v1/charge" }.body.contains("\"order_no\":\"FO2026121600001\""))
    }

    @Test
    fun withoutASignInTheLoginOpensAndNothingIsAsked() {
        val server = PayServer.reset()
        val from = server.requests().size
        val activity = Robolectric.buildActivity(PayDialogActivity::class.java).setup().get()

        assertEquals(LoginMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(server.requests().drop(from).isEmpty())
    }
}
