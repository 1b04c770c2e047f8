package com.nio.vom.feature.equity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vom.R
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vom.feature.equity.detail.EquityDetailActivity
import com.nio.vom.feature.equity.pe.ChargingPileEquityActivity
import com.nio.vom.model.BatteryInvoiceModel
import com.nio.vom.view.BatteryInvoiceView
import com.nio.vom.view.CommonDialog
import com.nio.vomuicore.view.RoundProgressBar
import com.nio.vomuicore.view.picker.view.DialogBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EquityViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chargingPileEquityLetsOnlyAvailableChoicesBeSelected() {
        val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }
        try {
            val activity = Robolectric.buildActivity(ChargingPileEquityActivity::class.java,
                Intent().putExtra("orderNo", "O1")).setup().get()
            val list = activity.findViewById<LinearLayout>(R.id.ll_items)
            val end = System.currentTimeMillis() + 5000
            while (list.childCount == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("carOrderNo=O1", server.requests().single { it.path.endsWith("charge_pile/confirm") }.query)
            list.getChildAt(1).performClick()
            assertEquals("当前城市暂不支持", ShadowToast.getTextOfLatestToast())
            list.getChildAt(0).performClick()
            assertNotNull(list.getChildAt(0).findViewById<ImageView>(R.id.iv_select).drawable)
            assertNull(list.getChildAt(1).findViewById<ImageView>(R.id.iv_select).drawable)
        } finally {
            server.stop()
        }
    }

    @Test
    fun equityCardOpensItsDetailWhichDrawsEachPartsUsage() {
        val part = GetConsumerInfoListBean.UseDetailsBean(subGoodsName = "免费换电", unUseDetailContent = "4",
            total = 6.0, usedTotal = 2.0)
        val info = GetConsumerInfoListBean("换电权益", arrayListOf(part))
        val host = Robolectric.buildActivity(EquityDetailActivity::class.java).setup().get()
        val card = EquityTypeItemView(host).apply { setData(info, "V1", 2) }
        card.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(EquityDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("detailType", 0))

        val detail = Robolectric.buildActivity(EquityDetailActivity::class.java, intent).setup().get()
        val item = detail.findViewById<LinearLayout>(R.id.ll_items).getChildAt(0) as EquityItem1View
        assertEquals("免费换电", item.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(2, item.findViewById<RoundProgressBar>(R.id.progressBar).getProgress())
    }

    @Test
    fun usedUpPartShowsAFullRingAndAnUnlimitedOneNone() {
        val view = EquityItem1View(context)
        view.upData(GetConsumerInfoListBean.UseDetailsBean(total = 2.0, usedTotal = 3.0))
        assertEquals(100, view.findViewById<RoundProgressBar>(R.id.progressBar).getProgress())
        view.upData(GetConsumerInfoListBean.UseDetailsBean(isIsUnlimited = true))
        assertEquals(View.INVISIBLE, view.findViewById<RoundProgressBar>(R.id.progressBar).visibility)
    }

    @Test
    fun invoiceViewAndCommonDialogShowWhatTheyAreGiven() {
        val invoice = BatteryInvoiceView(context)
        invoice.updateData(BatteryInvoiceModel("电池租用发票", "去开票"))
        assertEquals("去开票", invoice.findViewById<TextView>(R.id.tvSubTitle).text.toString())

        val activity = Robolectric.buildActivity(EquityDetailActivity::class.java).setup().get()
        var clicked = false
        CommonDialog(DialogBuilder.newDialog(activity)).content("确定取消？").left("取消")
            .leftClick { clicked = true }.build().show()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_title).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.common_vertical_line).visibility)
        dialog.findViewById<TextView>(R.id.tv_left).performClick()
        assertTrue(clicked)
        assertTrue(!dialog.isShowing)
    }
}
