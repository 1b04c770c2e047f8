package com.nio.app.br.order

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.BrTestSupport
import com.nio.app.br.R
import com.nio.app.br.bean.response.order.BrPaymentFee
import com.nio.app.br.bean.response.order.BrPeriodInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrOrderPagesTest {
    private val support = BrTestSupport()

    @After
    fun stop() = support.server.stop()

    @Test
    fun submittedInvoicePageShowsTheServersTip() {
        val activity = Robolectric.buildActivity(BrInvoiceSubmittedActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.wv_description)
        support.waitFor { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertEquals("<p>发票已提交，将在 7 个工作日内开具。</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        assertEquals(1, support.requests("config/battery_rent/invoice_detail_tip").size)
    }

    @Test
    fun feeDetailListsTheTotalAndEachPeriodAndGoesBack() {
        val intent = Intent().putExtra("payment_fee", BrPaymentFee("330.00", "300.00"))
            .putParcelableArrayListExtra("period_info", arrayListOf(BrPeriodInfo("12 月", "300.00"), BrPeriodInfo("逾期 3 天", "30.00")))
        val activity = Robolectric.buildActivity(FeeDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_fee).apply { measure(0, 0); layout(0, 0, 480, 800) }
        assertEquals(3, list.adapter!!.itemCount)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
