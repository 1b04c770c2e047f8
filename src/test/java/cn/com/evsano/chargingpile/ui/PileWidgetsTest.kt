package cn.com.evsano.chargingpile.ui

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingpile.data.model.ChargingPileModel
import cn.com.evsano.chargingpile.data.model.Coupon
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.chargingpile.ui.common.CouponBottonFragmentDialog
import cn.com.evsano.chargingpile.ui.powerswap.PowerSwapOrderDetailActivity
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pile widgets that screens embed: each one's first-commit piece does its part. */
@RunWith(RobolectricTestRunner::class)
class PileWidgetsTest {
    private lateinit var server: ServerStandIn
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aSwapOrderRowOpensItsDetailWithTheBoundOrder() {
        val adapter = BaseRecyclerAdapter<ItemData<PowerSwapOrderDetail>>(activity)
        adapter.addHolder(PowerSwapOrderHistoryHolder(activity, R.layout.charging_order_item))
        val order = PowerSwapOrderDetail()
        adapter.setData(listOf(ItemData(order, R.layout.charging_order_item)))
        val row = adapter.onCreateViewHolder(FrameLayout(activity), R.layout.charging_order_item)
        adapter.onBindViewHolder(row, 0)

        row.itemView.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PowerSwapOrderDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(order.javaClass, intent.getSerializableExtra("key_power_swap_order_detail")!!.javaClass)
    }

    @Test
    fun aRouteCardHandsOnItsResourceAndAFilterChipTogglesOnATap() {
        val picked = mutableListOf<String?>()
        val adapter = BaseRecyclerAdapter<ItemData<ChargingPileModel.Power>>(activity)
        adapter.addHolder(RoutePlanningCardHolder(activity, R.layout.charging_pile_route_card_item, object : RoutePlanningCardItemClickListener {
            override fun onPowerSelected(power: ChargingPileModel.Power) { picked.add("select " + power.id) }
            override fun onPowerNavigate(power: ChargingPileModel.Power) { picked.add("navigate " + power.id) }
        }))
        adapter.setData(listOf(ItemData(ChargingPileModel.Power().apply { id = "P1"; name = "Pile One" }, R.layout.charging_pile_route_card_item)))
        val row = adapter.onCreateViewHolder(FrameLayout(activity), R.layout.charging_pile_route_card_item)
        adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        row.itemView.findViewById<android.view.View>(R.id.route_card_navigate).performClick()
        assertEquals(listOf("select P1", "navigate P1"), picked)

        val filter = MapChargingPileFilterView(activity).apply { addView(android.widget.TextView(activity).apply { tag = "fast" }) }
        MapChargingPileFilterView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(filter) // as inflation does
        filter.getChildAt(0).performClick()
        assertEquals(listOf<Any>("fast"), filter.selectedTags())
    }

    @Test
    fun pullingTheCommentsAsksTheServerAgain() {
        server.put("/pe/map/v1/resource/comments", "{\"result_code\":\"success\",\"data\":{\"comments\":[\"fast\"]}}")
        val fragment = ChargerCommentFragment().apply {
            arguments = android.os.Bundle().apply { putString(ChargerCommentFragment.ARG_RESOURCE_ID, "R1") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.comment_list)
        awaitMain { list.adapter!!.itemCount == 1 }

        val refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.comment_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { server.requests().count { it.path == "/pe/map/v1/resource/comments" } == 2 }

        assertEquals("resource_id=R1", server.requests().last { it.path == "/pe/map/v1/resource/comments" }.query)
    }

    @Test
    fun confirmingTheCouponsHandsThePickOnceAndCloses() {
        val picked = mutableListOf<Coupon?>()
        val dialog = CouponBottonFragmentDialog().apply {
            couponSelectedListener = object : CouponBottonFragmentDialog.CouponSelectedListener {
                override fun onCouponSelected(selectedCoupon: Coupon?) { picked.add(selectedCoupon) }
            }
            selectedCoupon = Coupon()
        }
        dialog.showNow(activity.supportFragmentManager, "coupons")
        val coupon = dialog.selectedCoupon

        dialog.requireView().findViewById<android.view.View>(R.id.coupon_confirm).performClick()

        assertEquals(listOf(coupon), picked)
        assertEquals(null, dialog.selectedCoupon)
    }

    @Test
    fun theRedPacketOpensItsLink() {
        val redPacket = ChargingPileRedPacketView(activity)
        redPacket.bind("red packet", "https://example.org/packet")
        redPacket.performClick()
        assertEquals("https://example.org/packet", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theWebViewRunsThePagesCallbackWithTheResult() {
        val web = ChargingPileCommonWebView(activity).also { activity.setContentView(it) }
        web.callbackToJs("onDone", mapOf("ok" to true))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("onDone({\"ok\":true})", shadowOf(web).lastEvaluatedJavascript)
    }
}
