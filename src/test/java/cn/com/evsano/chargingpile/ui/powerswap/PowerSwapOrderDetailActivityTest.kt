package cn.com.evsano.chargingpile.ui.powerswap

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PowerSwapOrderDetailActivityTest {
    private lateinit var server: ServerStandIn
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<PowerSwapOrderDetailActivity>>()

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        opened.forEach { it.destroy() } // ends the queue polling, which would otherwise reach later tests' servers
        server.stop()
    }

    private fun open(): PowerSwapOrderDetailActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("evsano://powerswaporder?orderid=SO1001"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(PowerSwapOrderDetailActivity::class.java.name, resolved.activityInfo.name)
        return Robolectric.buildActivity(PowerSwapOrderDetailActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private fun order(status: String, payStatus: String) = server.put("/pe/app/swap/v1/order/detail",
        "{\"result_code\":\"success\",\"data\":{\"order_id\":\"SO1001\",\"status\":\"$status\",\"pay_status\":\"$payStatus\"," +
            "\"actual_price\":\"98.00\",\"operator_name\":\"Evsano\",\"swap_name\":\"Swap One\"}}")

    @Test
    fun aLinkedOrderWaitingForPaymentIsPaidThroughTheCashierWhichAnswersUnpaid() {
        val activity = open()
        val status = { activity.findViewById<TextView>(R.id.swap_order_status)?.text?.toString() }
        awaitMain { status() == "待支付" }

        assertEquals("order_id=SO1001", server.requests().first { it.path == "/pe/app/swap/v1/order/detail" }.query)
        assertEquals("98.00元", activity.findViewById<TextView>(R.id.charging_consume_description).text.toString())
        activity.findViewById<View>(R.id.swap_order_pay).performClick()
        awaitMain { status() == "待支付 SWPAY1001" }
        assertEquals("order_id=SO1001", server.requests().single { it.path == "/pe/app/swap/v1/order/pay" }.body)
        assertEquals("pay_no=SWPAY1001", server.requests().single { it.path == "/pe/app/pay/v1/cashier" }.body)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPaidOrderOpensItsSharePageOnlyTheFirstTime() {
        order("completed", "paid")
        val first = open()
        awaitMain { first.findViewById<TextView>(R.id.swap_order_status)?.text?.toString() == "换电完成" }
        val share = shadowOf(first).nextStartedActivity
        assertEquals(PowerSwapShareActivity::class.java.name, share.component!!.className)
        assertEquals("SO1001", share.getStringExtra("order_id"))

        val second = open()
        awaitMain { second.findViewById<TextView>(R.id.swap_order_status)?.text?.toString() == "换电完成" }
        assertNull(shadowOf(second).nextStartedActivity)

        val sharePage = Robolectric.buildActivity(PowerSwapShareActivity::class.java, share).setup().get()
        awaitMain { server.requests().any { it.path == "/pe/app/swap/v1/order/share" } }
        awaitMain { shadowOf(sharePage).lastRequestedPermission != null }
        assertTrue(shadowOf(sharePage).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        sharePage.showSharePreview(TextView(sharePage))
        sharePage.findViewById<CommonNavigationBarView>(R.id.navigation_bar).optTextView.performClick()
        assertEquals("powerchangeproblemsharebuttonclick", SensorsDataAPI.sharedInstance().trackedEvents().last().name)
        val sheet = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        sheet.getChildAt(2).performClick() // "更多": the system's share screen
        val send = shadowOf(sharePage).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aQueuedOrderCanBeCancelled() {
        order("await", "unpaid")
        val activity = open()
        awaitMain { activity.findViewById<View>(R.id.await_cancel) != null }
        activity.findViewById<View>(R.id.await_cancel).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { server.requests().any { it.path == "/pe/app/swap/v1/order/cancel" } }
        assertEquals("order_id=SO1001", server.requests().single { it.path == "/pe/app/swap/v1/order/cancel" }.body)
        assertEquals("正在取消", activity.findViewById<TextView>(R.id.loading_message).text.toString())
    }

    @Test
    fun anAcceptedCancelReloadsTheOrderAndShowsNoFailure() {
        order("await", "unpaid")
        val activity = open()
        awaitMain { activity.findViewById<View>(R.id.await_cancel) != null }
        order("cancel", "unpaid")
        activity.findViewById<View>(R.id.await_cancel).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { activity.findViewById<View>(R.id.swap_order_status) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertNotEquals("取消失败, 请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingThePageStopsTheDetailRetries() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        server.put("/pe/app/swap/v1/order/detail", "{\"result_code\":\"internal_error\"}")
        open()
        val polls = { server.requests().count { it.path == "/pe/app/swap/v1/order/detail" } }
        awaitMain { polls() == 1 }
        opened.removeAt(0).destroy()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        runMainFor(500)
        assertEquals(1, polls())
    }

    @Test
    fun aFailedQueuePollIsFollowedByTheNextOne() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        order("await", "unpaid")
        val activity = open()
        awaitMain { activity.findViewById<View>(R.id.await_first_queue) != null }
        val polls = { server.requests().count { it.path == "/pe/app/swap/v1/order/detail" } }
        val opened = polls()
        server.put("/pe/app/swap/v1/order/detail", "{\"result_code\":\"internal_error\"}")
        awaitMain { clock.advanceTimeBy(1, TimeUnit.SECONDS); polls() > opened }
        server.put("/pe/app/swap/v1/order/detail", "{\"result_code\":\"success\",\"data\":{\"order_id\":\"SO1001\",\"status\":\"await\"," +
            "\"pay_status\":\"unpaid\",\"queue_list\":[{\"number\":\"07\",\"desc\":\"换电中\"}]}}")
        val first = activity.findViewById<TextView>(R.id.await_first_queue)
        awaitMain { clock.advanceTimeBy(1, TimeUnit.SECONDS); first.text.toString() == "07  换电中" }
    }
}
