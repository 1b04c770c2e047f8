package com.nio.app.br.order

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.BrTestSupport
import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.bean.response.BrPreRelentRes
import com.nio.app.br.bean.response.order.BrPaymentFee
import com.nio.app.br.order.detail.BrOdActivity
import com.nio.app.br.station.BrStationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrOrderDetailTest {
    private val support = BrTestSupport()

    @After
    fun stop() = support.server.stop()

    private fun open(): BrOdActivity {
        val activity = Robolectric.buildActivity(BrOdActivity::class.java,
            Intent().putExtra("order_id", "BR1001")).setup().get()
        support.waitFor { rows(activity).adapter?.itemCount == 4 }
        return activity
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_order_detail).apply {
        measure(0, 0); layout(0, 0, 480, 1600)
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        support.waitFor { true }
    }

    @Test
    fun orderShowsItsRowsAndPicksTheBatteryUpAtItsStation() {
        val activity = open()
        val list = rows(activity)
        assertEquals("待取电池", list.findViewById<TextView>(R.id.large_title_widget).text.toString())
        assertEquals("逾期未付 ¥30.00", list.findViewById<TextView>(R.id.tv_overdue_payment).text.toString())

        list.findViewById<View>(R.id.tv_pickup).performClick()
        support.waitFor { support.requests("order/BR1001/swap").isNotEmpty() }
        val swap = support.requests("order/BR1001/swap").single().body
        assertTrue(swap, swap.contains("\"type\":\"PICKUP\"") && swap.contains("\"resourceId\":\"PS1\""))
        support.waitFor { support.requests("order/BR1001").size == 2 }
    }

    @Test
    fun blankOrderIdTellsAndCloses() {
        val activity = Robolectric.buildActivity(BrOdActivity::class.java, Intent().putExtra("order_id", " ")).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feeInvoiceNearbyAndGuidesOpenTheirPages() {
        val activity = open()
        val app = shadowOf(activity.application)
        click(activity, R.id.tv_fee)
        support.waitFor { app.peekNextStartedActivity() != null }
        val fee = app.nextStartedActivity
        assertEquals(FeeDetailActivity::class.java.name, fee.component!!.className)
        assertEquals("330.00", fee.getParcelableExtra<BrPaymentFee>("payment_fee")!!.totalFee)
        assertEquals(2, fee.getParcelableArrayListExtra<BrPaymentFee>("period_info")!!.size)

        click(activity, R.id.tv_invoice)
        assertEquals("nio://br/invoice/form?order_id=BR1001", shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.tv_nearby)
        assertEquals("nio://service/charge_map", shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.tv_return_guide)
        assertEquals("nio://br/guide/return", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun submittedInvoiceOpensTheSubmittedPageAndAMissingGuideOnlyTells() {
        support.server.put("/api/br/v1/order/BR1001", """{"resultCode":"0000","resultData":{"orderId":"BR1001",
            "title":"租用中","hasInvoiceInfo":true,"serviceInfo":{}}}""")
        val activity = Robolectric.buildActivity(BrOdActivity::class.java, Intent().putExtra("order_id", "BR1001")).setup().get()
        support.waitFor { rows(activity).adapter?.itemCount == 1 }
        click(activity, R.id.tv_invoice)
        support.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BrInvoiceSubmittedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        click(activity, R.id.tv_pickup_guide)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("链接不能为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelCallPayAndRenewGoThroughTheirDialogs() {
        val activity = open()
        click(activity, R.id.tv_cancel)
        confirmLatestDialog()
        support.waitFor { support.requests("order/BR1001/cancel").isNotEmpty() }
        assertEquals(1, support.requests("order/BR1001/cancel").size)

        click(activity, R.id.tv_call)
        confirmLatestDialog()
        assertEquals("tel:400 000 0000", shadowOf(activity).nextStartedActivity.dataString)

        rows(activity).findViewById<View>(R.id.tv_pay_btn).performClick()
        support.waitFor { ShadowToast.getTextOfLatestToast() == "支付状态：UNPAID" }
        assertTrue(support.requests("order/BR1001/pay").single().body.contains("\"amount\":30.0"))

        click(activity, R.id.tv_renew)
        confirmLatestDialog()
        support.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val relent = shadowOf(activity).nextStartedActivity
        assertEquals(BrRelentActivity::class.java.name, relent.component!!.className)
        assertEquals(300.0, relent.getParcelableExtra<BrPreRelentRes>("relent_info")!!.amount, 0.0)
    }

    @Test
    fun returnPicksAStationFromTheReturnList() {
        val activity = open()
        click(activity, R.id.tv_return)
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(BrStationActivity::class.java.name, list.component!!.className)
        assertEquals("RETURN", list.getStringExtra(BrStationActivity.EXTRA_PHASE))
        val picked = PickupStationItemBean("RS1", "望京换电站", null, null, null, null)
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, Intent().putExtra("item_station", picked))
        support.waitFor { support.requests("order/BR1001/swap").isNotEmpty() }
        assertTrue(support.requests("order/BR1001/swap").single().body.contains("\"type\":\"RETURN\""))
    }

    @Test
    fun serviceRefusalShowsTheServersMessage() {
        support.server.put("/api/br/v1/order/BR1001/cancel", """{"resultCode":"B4001","resultDesc":"订单已开始，不能取消"}""")
        val activity = open()
        click(activity, R.id.tv_cancel)
        confirmLatestDialog()
        support.waitFor { ShadowToast.getTextOfLatestToast() == "订单已开始，不能取消" }
        assertEquals("订单已开始，不能取消", ShadowToast.getTextOfLatestToast())
        assertEquals(1, support.requests("order/BR1001").size)
    }
}
