package com.nio.vomuicore.feature.pricedetail

import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomordersdk.model.ContractInfo
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.R
import com.nio.vomuicore.feature.contract.BuyContractActivity
import com.nio.vomuicore.feature.coupon.CouponEntranceView
import com.nio.vomuicore.view.picker.view.DialogBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PriceDetailDialogTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    @Test
    fun subsidyInfoIsFetchedThenTheDialogShowsItsTipAndCouponEntry() {
        server.put("/api/vom/v1/subsidy", """{"result_code":"success","data":{"subsidyInfo":{"tips":"补贴以城市政策为准",
            "data":[{"featureId":"75","title":"75kWh","subsidy":"¥2,000"}]}}}""")
        val activity = Robolectric.buildActivity(BuyContractActivity::class.java).setup().get()
        val model = PriceDetailModel("ES6", "¥358,000").apply {
            setList(listOf(PriceDetailItem("车价", "¥358,000")))
            selectedFeatureId = "75"
            contractInfo = ContractInfo("P1", ContractInfo.BindCoupon("C1", "服务合同券", 500.0))
            orderDetail = PriceDetailModel.OrderDetail(OrderDetailsInfo("O1", "ES6"))
        }
        val dialog = PriceDetailDialog(DialogBuilder.newDialog(activity))
        dialog.setModel(model)
        awaitMain { model.getSubsidyInfo("ES6:75") != null }
        assertEquals("key=ES6%3A75", server.requests().last { it.path == "/api/vom/v1/subsidy" }.query)

        dialog.show()
        assertTrue(dialog.isShowing)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("¥358,000", root.findViewById<TextView>(R.id.tv_car_price).text.toString())
        assertEquals("补贴以城市政策为准查看", root.findViewById<TextView>(R.id.tv_tip).text.toString())

        val coupon = root.findViewById<CouponEntranceView>(R.id.couponEntranceView)
        assertEquals(View.VISIBLE, coupon.visibility)
        coupon.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BuyContractActivity::class.java.name, started.component!!.className)
        assertEquals(500.0, started.getDoubleExtra("couponDiscount", 0.0), 0.0)
        assertEquals("ES6", started.getStringExtra("carType"))
    }

    @Test
    fun withoutItemsTheDialogStaysHidden() {
        val activity = Robolectric.buildActivity(BuyContractActivity::class.java).setup().get()
        val dialog = PriceDetailDialog(DialogBuilder.newDialog(activity))
        dialog.setModel(PriceDetailModel("ES8", "¥468,000").apply { setList(emptyList()) })
        dialog.show()
        assertFalse(dialog.isShowing)
    }
}
