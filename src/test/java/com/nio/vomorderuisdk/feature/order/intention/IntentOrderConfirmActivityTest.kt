package com.nio.vomorderuisdk.feature.order.intention

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.awaitMain
import com.nio.paymentv2.PayServer
import com.nio.vomorderuisdk.feature.pay.PayFailActivity
import com.nio.vomuicore.feature.bean.ConfDetailParams
import com.niohouse.orderuisdk.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class IntentOrderConfirmActivityTest {
    @Test
    fun theConfirmPageShowsTheOrderAndPayingSavesTheOwnerSignsAndEndsUnpaid() {
        val server = PayServer.reset()
        val from = server.requests().size
        val activity = payAsZhangSan()

        val failed = shadowOf(activity).nextStartedActivity
        assertEquals(PayFailActivity::class.java.name, failed.component!!.className)
        assertEquals(4201, failed.getIntExtra("errorCode", 0))
        val calls = server.requests().drop(from)
        assertEquals(PAY_STEPS, calls.map { it.path }.filter { it in PAY_STEPS })
        val owner = calls.first { it.path.endsWith("update_owner") }.body
        assertTrue(owner, owner.contains("\"ownerName\":\"张三\"") && owner.contains("\"deliveryCenterId\":\"DC01\""))
    }

    @Test
    fun anOwnerSaveAndSignAcceptedWithoutDataGoOnToTheCharge() {
        val server = PayServer.reset()
        val records = JSONObject(javaClass.classLoader!!.getResourceAsStream("stand-in/intention.json")!!.readBytes().toString(Charsets.UTF_8))
        try {
            PAY_STEPS.take(2).forEach { server.put(it, """{"resultCode":"0000"}""") }
            val from = server.requests().size
            payAsZhangSan()
            assertEquals(PAY_STEPS, server.requests().drop(from).map { it.path }.filter { it in PAY_STEPS })
        } finally {
            PAY_STEPS.take(2).forEach { server.put(it, records.get(it).toString()) }
        }
    }

    @Test
    fun paramsWithoutAConfigurationShowTheirCarAndPrice() {
        PayServer.reset()
        val params = ConfDetailParams().apply { carType = "ES6"; totalPrice = "358000" }
        val intent = Intent(RuntimeEnvironment.getApplication(), IntentOrderConfirmActivity::class.java)
            .putExtra("orderNo", "CO1").putExtra("confDetailParams", params)
        val activity = Robolectric.buildActivity(IntentOrderConfirmActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.tv_car_title)
        awaitMain { title.text.isNotEmpty() }

        assertEquals("ES6 / 总价 ¥358000", "${title.text} / ${activity.findViewById<TextView>(R.id.tv_car_price).text}")
    }

    /** Opens the page, checks what it shows, types the owner and pays; gives the page once it has started the next. */
    private fun payAsZhangSan(): IntentOrderConfirmActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), IntentOrderConfirmActivity::class.java).putExtra("orderNo", "CO1")
        val activity = Robolectric.buildActivity(IntentOrderConfirmActivity::class.java, intent).setup().get()
        val center = activity.findViewById<TextView>(R.id.tv_delivery_center)
        awaitMain { center.text.isNotEmpty() && activity.findViewById<TextView>(R.id.tv_pay_amount).text.isNotEmpty() }

        assertEquals("ES8 签名版", activity.findViewById<TextView>(R.id.tv_car_title).text.toString())
        assertEquals("总价 ¥448000", activity.findViewById<TextView>(R.id.tv_car_price).text.toString())
        assertEquals("上海 / 上海虹桥交付中心", "${activity.findViewById<TextView>(R.id.tv_deliver_city).text} / ${center.text}")
        assertEquals("我已阅读并同意《意向金协议》", activity.findViewById<TextView>(R.id.stv_protocol).text.toString())
        val pay = activity.findViewById<TextView>(R.id.btn_pay)
        assertFalse(pay.isEnabled)

        activity.findViewById<EditText>(R.id.et_owner_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_owner_phone).setText("13800000000")
        assertTrue(pay.isEnabled)
        pay.performClick()
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return activity
    }

    private companion object {
        val PAY_STEPS = listOf("/api/1/vom/order/update_owner", "/api/1/vom/order/fast_sign", "/pay/v1/charge")
    }
}
