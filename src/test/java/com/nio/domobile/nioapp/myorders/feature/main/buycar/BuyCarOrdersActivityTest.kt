package com.nio.domobile.nioapp.myorders.feature.main.buycar

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.domobile.nioapp.myorders.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BuyCarOrdersActivityTest {
    private lateinit var server: ServerStandIn
    private val byOrderNo = "/api/v1/plf/iep/web-agg-svr/ext/aggr/getOrderByOrderNoV4"

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): ActivityController<BuyCarOrdersActivity> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "BuyCarOrders")).setup().get()
        return Robolectric.buildActivity(BuyCarOrdersActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
    }

    private fun rows(activity: BuyCarOrdersActivity, count: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_orders)
        awaitMain { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == count }
        return list
    }

    @Test
    fun anOrdersButtonOpensItsLinkAndBackThereTheRowShowsTheOrderAskedAgain() {
        val controller = open()
        val activity = controller.get()
        val list = rows(activity, 2)
        assertEquals(activity.getString(R.string.order_buy_car_orders), (list.getChildAt(0) as TextView).text.toString())
        list.getChildAt(1).findViewById<View>(R.id.tv_first_button).performClick()
        assertEquals("nio://vom/pay?orderNo=CO1", shadowOf(activity).nextStartedActivity.dataString)

        controller.pause().resume()
        awaitMain { list.getChildAt(1).findViewById<TextView>(R.id.tv_order_status).text.toString() == "已支付" }
        assertTrue(server.requests().single { it.path == byOrderNo }.body.contains("orderNo=CO1"))
        assertEquals("已支付", list.getChildAt(1).findViewById<TextView>(R.id.tv_order_status).text.toString())
    }

    @Test
    fun anOrderTheServerNamesRemovedLeavesTheList() {
        server.put(byOrderNo, "{\"result_code\":\"success\",\"data\":{\"orderType\":\"remove_buy_car_item\"}}")
        val controller = open()
        val list = rows(controller.get(), 2)
        list.getChildAt(1).findViewById<View>(R.id.tv_first_button).performClick()
        controller.pause().resume()
        rows(controller.get(), 1)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theFilterNarrowsTheOrdersToTheCheckedKinds() {
        val activity = open().get()
        rows(activity, 2)
        activity.findViewById<View>(R.id.iv_filter).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val choices = dialog.findViewById<android.view.ViewGroup>(R.id.ll_filter_list)
        choices.getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.btn_filter_confirm).performClick()
        awaitMain { server.requests().count { it.path.endsWith("/carOrder/getCarOrderV4") } == 2 }
        assertTrue(server.requests().last { it.path.endsWith("/carOrder/getCarOrderV4") }.body.contains("filterIds=2"))
    }
}
