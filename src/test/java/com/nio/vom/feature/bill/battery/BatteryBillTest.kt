package com.nio.vom.feature.bill.battery

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vom.R
import com.nio.vom.feature.bill.battery.advanced.AdvancedRepayActivity
import com.nio.vom.feature.bill.battery.withhold.AutoWithholdActivity
import com.nio.vom.feature.bill.payment.PaymentHistoryActivity
import com.nio.paymentv2.PayServer
import com.nio.paymentv2.ui.activity.NioPayContainerActivity
import com.nio.vomordersdk.model.BatteryRentBillPaymentIdRequestInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BatteryBillTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    private fun alert(): android.app.Dialog {
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content) != null }
        return ShadowDialog.getLatestDialog()
    }

    private fun requests(path: String) = server.requests().filter { it.path == "/api/vom/v1/$path" }

    @Test
    fun unpaidBillPaysThroughThePayRouteAndOpensItsPaymentHistory() {
        val activity = Robolectric.buildActivity(BatteryRentActivity::class.java,
            Intent().putExtra("deliveryNo", "D1001").putExtra("billingNo", "B202612")).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_tip).text.isNotEmpty() }
        assertEquals("deliveryNo=D1001&billingNo=B202612", requests("bill/battery").single().query)
        assertEquals("2026-12账单待支付 ¥980.00", activity.findViewById<TextView>(R.id.tv_tip).text.toString())

        activity.findViewById<TextView>(R.id.btn_pay).performClick()
        val pay = shadowOf(activity.application).nextStartedActivity
        assertEquals("nio://CommPayRoute", pay.dataString)
        assertEquals(980.0, pay.getDoubleExtra("payAmount", 0.0), 0.0)
        assertEquals("B202612", pay.getParcelableExtra<BatteryRentBillPaymentIdRequestInfo>("paymentIdRequestInfo")!!.billingNo)

        activity.findViewById<TextView>(R.id.tv_detail).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentHistoryActivity::class.java.name, history.component!!.className)
        val page = Robolectric.buildActivity(PaymentHistoryActivity::class.java, history).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertEquals(1, list.adapter!!.itemCount)

        val cashier = activity.packageManager.resolveActivity(pay, 0)!!.activityInfo
        assertEquals(NioPayContainerActivity::class.java.name, cashier.targetActivity ?: cashier.name)
        val from = PayServer.reset().requests().size
        val till = Robolectric.buildActivity(NioPayContainerActivity::class.java, pay).setup().get()
        awaitMain { till.findViewById<View>(com.nio.paymentsdk.R.id.nio_pay_channels) != null }
        assertTrue(PayServer.requestsSince(from).single { it.path == "/pay/v2/order/query" }.body.contains("\"pay_order_no\":\"B202612\""))
        awaitMain { till.findViewById<TextView>(com.nio.paymentsdk.R.id.tv_pay_amount) != null }
        assertEquals("应付金额 ¥980.00", till.findViewById<TextView>(com.nio.paymentsdk.R.id.tv_pay_amount).text.toString()) // the bill's, not the record's 199
    }

    @Test
    fun bankTransferBillIsConfirmedWithTheCodeOrCancelledAgainAfterARefusal() {
        server.put("/api/vom/v1/bill/battery", """{"resultCode":"0000","resultData":{"billingNo":"B1","orderNo":"O1",
            "deliveryNo":"D1","billingType":"BaasBill","remittanceSignTip":"汇款已提交，确定取消吗？",
            "cashDetail":{"paymentNo":"P9","payerName":"张三","bankCard":"6222"}}}""")
        val activity = Robolectric.buildActivity(BatteryRentActivity::class.java).setup().get()
        awaitMain { requests("bill/battery").isNotEmpty() && activity.findViewById<TextView>(R.id.tv_tip).text.isNotEmpty() }

        activity.findViewById<EditText>(R.id.et_code).setText("6688")
        activity.findViewById<TextView>(R.id.tv_confirm_transfer).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "已确认汇款" }
        assertEquals("orderNo=O1&randomCode=6688", requests("bill/transfer/confirm").single().body)

        server.put("/api/vom/v1/bill/transfer/cancel", """{"resultCode":"VOM-0001","resultDesc":"refused"}""")
        activity.findViewById<TextView>(R.id.tv_cancel_transfer).performClick()
        val dialog = alert()
        assertEquals("汇款已提交，确定取消吗？", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        awaitMain { requests("bill/transfer/cancel").size == 2 }
        assertEquals("paymentNo=P9", requests("bill/transfer/cancel")[1].body)
    }

    @Test
    fun autoTransferIsSubmittedThenClosedAfterTheConfirmAndItsAccountEditAsksBeforeLeaving() {
        val activity = Robolectric.buildActivity(TTOpenAutoActivity::class.java, Intent().putExtra("orderNo", "O1")).setup().get()
        activity.findViewById<TextView>(R.id.tv_commit).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals("orderNo=O1&enable=true", requests("bill/transfer/auto").single().body)

        activity.findViewById<TextView>(R.id.tv_right).performClick()
        alert().findViewById<TextView>(R.id.tv_right).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("自动电汇已关闭", ShadowToast.getTextOfLatestToast())
        assertEquals("orderNo=O1&enable=false", requests("bill/transfer/auto")[1].body)

        activity.supportFragmentManager.findFragmentById(R.id.fl_account)!!.requireView().performClick()
        val edit = Robolectric.buildActivity(TTPayActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        edit.onBackPressed()
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == edit.getString(R.string.vom_tt_open_confirm_edit) }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_right).performClick()
        assertTrue(edit.isFinishing)
    }

    @Test
    fun earlyRepaymentShowsItsBillAndTipAndWithholdingStartsAfterConsent() {
        val repay = Robolectric.buildActivity(AdvancedRepayActivity::class.java, Intent().putExtra("orderId", "O1")).setup().get()
        awaitMain { repay.findViewById<TextView>(R.id.tv_tips).text.isNotEmpty() }
        assertEquals("AB2026001", repay.findViewById<TextView>(R.id.tv_bill_no).text.toString())
        assertEquals("aggregatedBillNo=AB2026001&orderId=O1", requests("bill/repay/tip").single().query)

        Robolectric.buildActivity(AutoWithholdActivity::class.java).setup()
        alert().findViewById<TextView>(R.id.tv_right).performClick()
        awaitMain { requests("bill/withhold/start").isNotEmpty() }
        assertTrue(requests("bill/withhold/start").single().body.startsWith("contractNo=C2026001&userName="))
    }

    @Test
    fun changedTransferInfoIsSent() {
        val activity = Robolectric.buildActivity(UpdateTransferInfoActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_account_name).setText("Zhang")
        activity.findViewById<EditText>(R.id.et_bank_name).setText("ICBC")
        activity.findViewById<EditText>(R.id.et_account_number).setText("6222")
        activity.findViewById<TextView>(R.id.tv_submit).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("accountName=Zhang&bankName=ICBC&accountNumber=6222", requests("bill/transfer/info").single().body)
    }
}
