package com.nio.paymentv2.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.start.LauncherActivity
import com.nio.paymentsdk.R
import com.nio.paymentsdk.base.INioPayCallBack
import com.nio.paymentsdk.ui.activity.TelegraphV1Activity
import com.nio.paymentsdk.ui.fragment.MultipartNioPayNewFragment
import com.nio.paymentsdk.ui.view.NioPayChannelView
import com.nio.paymentsdk.ui.view.NioPayLinearLayout
import com.nio.paymentv2.PayServer
import com.nio.paymentv2.bean.PayParams
import com.nio.paymentv2.ui.fragment.MultiPayFragment
import com.nio.paymentv2.ui.fragment.SinglePayFragment
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NioPayContainerActivityTest {
    private val results = mutableListOf<Pair<String, PayResult>>()
    private val callback = object : INioPayCallBack {
        override fun onPaySucceed(payResult: PayResult) { results += "succeed" to payResult }
        override fun onPayFailed(payResult: PayResult) { results += "failed" to payResult }
        override fun onPayCanceled(payResult: PayResult) { results += "canceled" to payResult }
        override fun onPayFinished(payResult: PayResult) { results += "finished" to payResult }
    }
    private var from = 0

    @Before
    fun setUp() {
        from = PayServer.reset().requests().size
    }

    private fun startCashier(): NioPayContainerActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NioPayContainerActivity.start(caller, PayParams.Builder().setMerchantNo("MC1").setPayOrderNo("PO20261201001").build(), callback)
        return Robolectric.buildActivity(NioPayContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun channels(activity: NioPayContainerActivity): NioPayLinearLayout {
        awaitMain { activity.findViewById<View>(R.id.nio_pay_channels) != null }
        return activity.findViewById(R.id.nio_pay_channels)
    }

    @Test
    fun aLinkHandedToTheLauncherOpensTheCashierForItsOrder() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_DATA, "evsano://cashier?merchantNo=M1&payOrderNo=PO-5")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        launcher.open("Cashier")
        Robolectric.buildActivity(NioPayContainerActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        awaitMain { PayServer.requestsSince(from).any { it.path == "/pay/v2/order/query" && it.body.contains("\"pay_order_no\":\"PO-5\"") } }
    }

    @Test
    fun aPickedChannelIsChargedAndTheWalletLeavesItUnpaid() {
        val activity = startCashier()
        val rows = channels(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is SinglePayFragment)
        rows.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.btn_pay).performClick()
        awaitMain { results.isNotEmpty() }

        val (kind, result) = results.single()
        assertEquals("failed", kind)
        assertEquals(4201, result.code)
        assertEquals(199.0, result.amount, 0.0)
        assertTrue(activity.isFinishing)
        val charge = PayServer.requestsSince(from).single { it.path == "/pay/v1/charge" }.body
        assertTrue(charge, charge.contains("\"channel\":\"alipay_app\"") && charge.contains("\"amount\":\"199.00\""))
        assertTrue(PayServer.requestsSince(from).single { it.path == "/pay/v2/order/query" }.body.contains("\"pay_order_no\":\"PO20261201001\""))
    }

    @Test
    fun onlyTheServersChannelsAreOfferedAndTheFirstIsPicked() {
        PayServer.server.put("/pay/v1/config", "{\"result_code\":\"success\",\"data\":{\"channels\":[\"alipay_app\"]}}")
        val activity = startCashier()
        val rows = channels(activity)
        awaitMain { rows.channel == "alipay_app" }
        assertEquals("alipay_app", rows.channel)
        assertEquals(View.GONE, rows.getChildAt(0).visibility)
        assertEquals(View.GONE, rows.getChildAt(2).visibility)
        assertEquals("支付宝", (rows.getChildAt(1) as NioPayChannelView).findViewById<TextView>(R.id.tv_label).text.toString())
    }

    @Test
    fun aLinkOpensAPaymentInPartsAndBackCancelsWithTheTypedAmount() {
        PayServer.server.put("/pay/v2/order/query", "{\"result_code\":\"success\",\"data\":{\"order_no\":\"PO9\",\"amount\":300.0," +
                "\"unpaid_cash\":300.0,\"more_payment\":\"Y\"}}")
        NioPayContainerActivity.map["PayCallBack"] = callback
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("evsano://cashier?merchantNo=MC1&payOrderNo=PO9"))
            .setClass(RuntimeEnvironment.getApplication(), NioPayContainerActivity::class.java)
        val activity = Robolectric.buildActivity(NioPayContainerActivity::class.java, link).setup().get()
        channels(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is MultiPayFragment)
        activity.findViewById<EditText>(R.id.et_pay_amount).setText("50")
        activity.onBackPressed()

        val (kind, result) = results.single()
        assertEquals("canceled", kind)
        assertEquals(50.0, result.amount, 0.0)
        assertTrue(PayServer.requestsSince(from).single { it.path == "/pay/v2/order/query" }.body.contains("\"pay_order_no\":\"PO9\""))
    }

    @Test
    fun aFailedQueryOrNothingUnpaidEndsTheCashier() {
        PayServer.server.put("/pay/v2/order/query", "{\"result_code\":\"order_closed\",\"message\":\"订单已关闭\"}")
        val closed = startCashier()
        awaitMain { results.isNotEmpty() }
        assertEquals(4000, results.single().second.code)
        assertEquals("订单已关闭", results.single().second.resultMessage)
        assertTrue(closed.isFinishing)

        results.clear()
        PayServer.server.put("/pay/v2/order/query", "{\"result_code\":\"success\",\"data\":{\"order_no\":\"PO1\",\"amount\":0.0}}")
        val paid = startCashier()
        awaitMain { results.isNotEmpty() }
        assertEquals("支付数据有误", results.single().second.resultMessage)
        assertTrue(paid.isFinishing)
    }

    @Test
    fun aBankTransferIsPaidOnlyWhenThePayServerHasIt() {
        val activity = startCashier()
        channels(activity).getChildAt(2).performClick()
        activity.findViewById<View>(R.id.btn_pay).performClick()
        val transfer = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TelegraphV1Activity::class.java.name, transfer.intent.component!!.className)
        assertTrue(PayServer.requestsSince(from).none { it.path == "/pay/v1/charge" })

        val page = Robolectric.buildActivity(TelegraphV1Activity::class.java, transfer.intent).setup().get()
        page.findViewById<View>(R.id.btn_pay).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(page.isFinishing)
        assertEquals("payment_id=PO20261201001&channel=remittance", PayServer.requestsSince(from).single { it.path == "/pay/v1/result" }.query)
        assertTrue(results.isEmpty())

        PayServer.server.put("/pay/v1/result", "{\"result_code\":\"success\",\"data\":{\"status\":\"paid\"}}")
        page.findViewById<View>(R.id.btn_pay).performClick()
        awaitMain { page.isFinishing }
        shadowOf(activity).receiveResult(transfer.intent, shadowOf(page).resultCode, null)
        assertEquals("finished" to 2000, results.single().let { it.first to it.second.code })
        assertEquals(199.0, results.single().second.amount, 0.0)
    }

    @Test
    fun aPaymentWithoutAnswerIsPolledUntilTheServerSaysPaid() {
        val activity = startCashier()
        channels(activity)
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as MultipartNioPayNewFragment
        val settled = mutableListOf<PayResult>()
        val wallet = PaymaxCallback { settled += it }

        assertFalse(page.isNoCallBack(PayResult.makeResult(4201, 1, -1, ""), "pay_0001", wallet))
        assertTrue(page.isNoCallBack(PayResult.makeResult(4104, -2, -1, ""), "pay_0001", wallet))
        assertTrue(PayServer.requestsSince(from).none { it.path == "/pay/v1/result" })

        PayServer.server.put("/pay/v1/result", "{\"result_code\":\"success\",\"data\":{\"status\":\"paid\"}}")
        assertTrue(page.isNoCallBack(PayResult.makeResult(4104, 1, -1, ""), "pay_0001", wallet))
        awaitMain { settled.isNotEmpty() }
        assertEquals(2000, settled.single().code)
        assertEquals("payment_id=pay_0001&channel=wechat_app", PayServer.requestsSince(from).first { it.path == "/pay/v1/result" }.query)
    }

    @Test
    fun theUsageDescriptionShowsItsTextAndCloses() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NioPayUsageDescriptionActivity.start(caller, "免密支付说明")
        val page = Robolectric.buildActivity(NioPayUsageDescriptionActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("免密支付说明", page.findViewById<TextView>(R.id.tv_description).text.toString())
        page.findViewById<ImageButton>(R.id.btn_pay_back).performClick()
        assertTrue(page.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onAGermanDeviceTheAmountIsChargedWithAPoint() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val activity = startCashier()
            channels(activity).getChildAt(1).performClick()
            activity.findViewById<View>(R.id.btn_pay).performClick()
            awaitMain { PayServer.requestsSince(from).any { it.path == "/pay/v1/charge" } }
            val charge = PayServer.requestsSince(from).single { it.path == "/pay/v1/charge" }.body
            assertTrue(charge, charge.contains("\"amount\":\"199.00\""))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
