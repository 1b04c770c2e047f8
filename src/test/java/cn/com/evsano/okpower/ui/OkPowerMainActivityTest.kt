package cn.com.evsano.okpower.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.okpower.R
import cn.com.evsano.okpower.ui.view.OkPowerMainLayout
import cn.com.evsano.stub.server.ServerStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The power-up screen as the deep link opens it: address, services, packages, the call and its refusals. */
@RunWith(RobolectricTestRunner::class)
class OkPowerMainActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(gps: Boolean = true): OkPowerMainActivity = Robolectric.buildActivity(OkPowerMainActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("evsano://okpower/main?vehicle_id=V001&gps_permission=$gps"))).setup().get()

    private val OkPowerMainActivity.call get() = findViewById<Button>(R.id.okpower_call)
    private val OkPowerMainActivity.layout get() = findViewById<OkPowerMainLayout>(R.id.okpower_main)
    private fun OkPowerMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun requested(path: String) = server.requests().filter { it.path == "/pe/app/okpower/v1/$path" }

    @Test
    fun theParkedCarsAddressAndServiceLetTheUserCallAndTheOrderOpens() {
        val activity = open()
        awaitMain { activity.call.isEnabled && activity.layout.selectedPacket != null }
        assertEquals("人民广场停车场-黄浦区人民大道120号", activity.text(R.id.parking_poi))
        assertEquals("标准加电\\n20kWh", activity.text(R.id.okpower_selected_pack))

        activity.call.performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val posted = JSONObject(requested("order/call").single().body)
        assertEquals("V001", posted.getString("vehicle_id"))
        assertEquals("S1", posted.getString("service_id"))
        assertEquals("K1", posted.getString("pack_id"))
        assertEquals("P001", posted.getJSONObject("parking_address").getString("poi_code"))
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OkPowerCurrentProceedOrderActivity::class.java.name, order.component!!.className)
        assertEquals("OK20261216001", order.getStringExtra(OkPowerCurrentProceedOrderActivity.EXTRA_ORDER_ID))
    }

    @Test
    fun aCallWithoutPermissionBlocksTheCallWithTheServersMessage() {
        server.put("/pe/app/okpower/v1/order/call", """{"result_code":"no_permission","message":"请先完成车主认证"}""")
        val activity = open()
        awaitMain { activity.call.isEnabled }
        activity.call.performClick()
        awaitMain { activity.layout.state == 3 }
        assertEquals("请先完成车主认证", activity.text(R.id.tv_can_not_call_remark))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_can_not_call).visibility)
    }

    @Test
    fun anyOtherRefusedCallOnlyShowsItsMessageAndTheCallStaysPossible() {
        server.put("/pe/app/okpower/v1/order/call", """{"result_code":"internal_error","message":"服务繁忙"}""")
        val activity = open()
        awaitMain { activity.call.isEnabled }
        activity.call.performClick()
        awaitMain { activity.layout.errorMessage != null && activity.call.isEnabled }
        assertEquals("服务繁忙", activity.layout.errorMessage)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_can_not_call).visibility)
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
    }

    @Test
    fun withoutGpsPermissionNoServicesAreAskedForTheUnknownAddress() {
        val activity = open(gps = false)
        awaitMain { activity.findViewById<View>(R.id.tv_weak_gps_tip).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_weak_gps_tip).visibility)
        assertTrue(activity.layout.parkingAddressInfo.isDefault)
        assertTrue(requested("service/options").isEmpty())
        assertTrue(server.requests().none { it.path.startsWith("/api/1/lovecar") })
    }

    @Test
    fun aRunningOrderIsShownAtOnce() {
        server.put("/pe/app/okpower/v1/order/current", """{"result_code":"success","data":{"order_id":"OK9","order_status":"charging","service_code":"S1"}}""")
        val activity = open()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("OK9", shadowOf(activity).nextStartedActivity.getStringExtra(OkPowerCurrentProceedOrderActivity.EXTRA_ORDER_ID))
        awaitMain { requested("order/status").isNotEmpty() && requested("order/state").isNotEmpty() }
        assertEquals("order_id=OK9", requested("order/status").single().query)
        assertEquals("service_code=S1&order_status=charging", requested("order/state").single().query)
    }

    @Test
    fun theTappedPackIsTheOneShownAndOrdered() {
        val packs = """{"result_code":"success","data":{"service_pack_lists":[{"service_packs":[
            {"pack_id":"K7","version_name":"G6小包","bill_type":"pack","is_selected":true},{"pack_id":"K8","version_name":"G6大包","bill_type":"pack"}]}]}}"""
        server.put("/pe/app/okpower/v1/service/available", packs)
        server.put("/pe/app/okpower/v1/service/packs", packs)
        val activity = open()
        awaitMain { activity.call.isEnabled && activity.layout.selectedPacket != null }
        val list = activity.findViewById<RecyclerView>(R.id.okpower_packages)
        list.measure(0, 0); list.layout(0, 0, 480, 400)
        list.getChildAt(1).performClick()
        awaitMain { activity.text(R.id.okpower_selected_pack) == "G6大包" }
        activity.call.performClick()
        awaitMain { requested("order/call").isNotEmpty() }
        assertEquals("K8", JSONObject(requested("order/call").single().body).getString("pack_id"))
    }

    @Test
    fun anOptionalPackLeavesConfirmOffWhileTheRequiredPackIsUnchecked() {
        val packs = """{"result_code":"success","data":{"service_pack_lists":[{"service_packs":[
            {"pack_id":"K7","version_name":"G6小包","bill_type":"pack","is_required":true},{"pack_id":"K8","version_name":"G6大包","bill_type":"pack","is_selected":true}]}]}}"""
        server.put("/pe/app/okpower/v1/service/available", packs)
        server.put("/pe/app/okpower/v1/service/packs", packs)
        val activity = open()
        awaitMain { activity.layout.selectedPacket != null }
        activity.findViewById<View>(R.id.okpower_selected_pack).performClick()
        val dialog = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val list = (dialog.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 480, 400)
        list.getChildAt(1).performClick()
        assertFalse(dialog.getChildAt(1).isEnabled)
    }

    @Test
    fun aSameOrderRefusalOfTheServicesAsksInADialog() {
        server.put("/pe/app/okpower/v1/service/options", """{"result_code":"have_same_order","message":"已有进行中的订单"}""")
        open()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("已有进行中的订单", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun anUnreadableCurrentOrderAnswerEndsTheLoadingWithItsFailure() {
        server.put("/pe/app/okpower/v1/order/current", "not json")
        val activity = open()
        val message = activity.findViewById<View>(R.id.okpower_progress).findViewById<TextView>(android.R.id.message)
        awaitMain { message.visibility == View.VISIBLE }
        assertEquals("订单查询失败", message.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.icon_progress).visibility)
    }
}
