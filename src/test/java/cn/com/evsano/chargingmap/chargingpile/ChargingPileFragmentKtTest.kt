package cn.com.evsano.chargingmap.chargingpile

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.chargingmap.chargingpile.view.ChargingPileOrderDetailFragment
import cn.com.evsano.chargingmap.view.scancharging.ChargingPilePayActivity
import cn.com.evsano.chargingpile.ui.common.ChargingPileCommonDialog
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.ui.ChargingPileHelpActivity
import cn.com.evsano.chargingpile.ui.charging.ChargingParkingFeeView
import cn.com.evsano.chargingpile.ui.feedback.FeedbackLauncher
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargingPileFragmentKtTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        server.stop()
    }

    private fun open(status: String?): Pair<AppCompatActivity, ChargingPileFragmentKt> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val order = ChargingOrder().apply { orderId = "CO1001"; mGroupId = "G01"; mActualPrice = "36.50"; this.status = status }
        val fragment = ChargingPileFragmentKt.newInstance(order)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun bodies(path: String) = server.requests().filter { it.path == path }.map { it.body }

    @Test
    fun sessionStartsChargingPollsThePileAndStops() {
        server.put("/pe/app/charging/v1/charge/start",
                "{\"result_code\":\"success\",\"data\":{\"order_id\":\"CO1001\",\"work_state\":\"charging\",\"consume_power\":\"1.5\"}}")
        val (activity, fragment) = open(null)
        val root = fragment.requireView()
        val toggle = root.findViewById<Button>(R.id.charging_toggle)
        val shown = mutableListOf<String>()
        root.findViewById<TextView>(R.id.charging_info).doAfterTextChanged { shown += it.toString() }
        click(toggle)
        awaitMain { "已充电量：1.5度" in shown } // the start's own answer, not the status poll's 3.2
        assertEquals("结束充电", toggle.text.toString())
        assertEquals(listOf("order_id=CO1001"), bodies("/pe/app/charging/v1/charge/start"))
        assertEquals("order_id=CO1001", server.requests().first { it.path == "/pe/app/charging/v1/charge/status" }.query)

        click(toggle)
        awaitMain { ShadowDialog.getLatestDialog() is ChargingPileStartChargingBootomDialog }
        assertEquals(listOf("order_id=CO1001"), bodies("/pe/app/charging/v1/charge/stop"))
        assertEquals("开始充电", toggle.text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.start_charging_help).performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(ChargingPileHelpActivity::class.java.name, help.component!!.className)
        assertEquals(1, help.getIntExtra(ChargingPileHelpActivity.EXTRA_TYPE, 0))
    }

    @Test
    fun aStartAnsweredAfterTheStopIsPressedIsDropped() {
        val (_, fragment) = open(null)
        val toggle = fragment.requireView().findViewById<Button>(R.id.charging_toggle)
        click(toggle)
        while (bodies("/pe/app/charging/v1/charge/start").isEmpty()) Thread.sleep(10)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the double-click guard, the main thread not run
        toggle.performClick() // the start's answer is still on its way to the main thread
        awaitMain { ShadowDialog.getLatestDialog() is ChargingPileStartChargingBootomDialog }
        runMainFor(500)
        assertEquals("开始充电", toggle.text.toString())
        assertEquals("", fragment.requireView().findViewById<TextView>(R.id.charging_message).text.toString())
    }

    @Test
    fun aStartAnsweredAfterTheFragmentIsRemovedIsDropped() {
        val (activity, fragment) = open(null)
        click(fragment.requireView().findViewById(R.id.charging_toggle))
        while (bodies("/pe/app/charging/v1/charge/start").isEmpty()) Thread.sleep(10)
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes += it } // an observer's crash on the main thread ends up here
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow() // the answer still on its way
        runMainFor(500)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun refusedStopKeepsTheChargingStateAndItsPolling() {
        server.put("/pe/app/charging/v1/charge/stop", "{\"result_code\":\"request_forbidden\",\"message\":\"桩拒绝结束充电\"}")
        val (_, fragment) = open("charging")
        val root = fragment.requireView()
        val toggle = root.findViewById<Button>(R.id.charging_toggle)
        assertEquals("结束充电", toggle.text.toString())
        click(toggle)
        awaitMain { root.findViewById<TextView>(R.id.charging_message).text.isNotEmpty() }
        assertEquals("桩拒绝结束充电", root.findViewById<TextView>(R.id.charging_message).text.toString())
        assertEquals("结束充电", toggle.text.toString())
        // polling (one status call when the screen opened) starts again after the refusal
        awaitMain { server.requests().count { it.path == "/pe/app/charging/v1/charge/status" } == 2 }
        assertEquals(2, server.requests().count { it.path == "/pe/app/charging/v1/charge/status" })
    }

    @Test
    fun chosenCashierPayTypeOpensThePayPage() {
        val (activity, fragment) = open("end")
        val root = fragment.requireView()
        click(root.findViewById(R.id.charging_pay_type))
        shadowOf(Looper.getMainLooper()).idle()
        val choice = fragment.payTypeSelection!!.dialog as AlertDialog
        choice.listView.performItemClick(null, 1, 1)
        assertEquals(4, fragment.payType)
        assertEquals("在线支付", root.findViewById<TextView>(R.id.charging_pay_type).text.toString())
        click(root.findViewById(R.id.charging_pay))
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChargingPilePayActivity::class.java.name, started.intent.component!!.className)
        assertEquals(listOf("order_id=CO1001&pay_type=4&version=2.0"), bodies("/pe/app/charging/v1/order/pay"))
    }

    @Test
    fun paidOrderOpensItsDetailWhoseFeedbackGoesToTheServer() {
        server.put("/pe/app/charging/v1/order/info", "{\"result_code\":\"success\",\"data\":{\"order_id\":\"CO1001\"," +
                "\"group_name\":\"Station One\",\"actual_price\":\"36.50\",\"consume_power\":\"42.0\",\"pay_status\":\"paid\"," +
                "\"pay_status_desc\":\"已支付\",\"status\":\"finished\"}}")
        val (activity, fragment) = open("end")
        click(fragment.requireView().findViewById(R.id.charging_pay))
        awaitMain { activity.supportFragmentManager.findFragmentById(android.R.id.content) is ChargingPileOrderDetailFragment }
        val detail = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ChargingPileOrderDetailFragment
        val summary = detail.requireView().findViewById<TextView>(R.id.order_detail_summary)
        awaitMain { summary.text.isNotEmpty() }
        assertEquals("Station One 42.0度 36.50元 已支付", summary.text.toString())

        click(detail.requireView().findViewById(R.id.order_detail_feedback))
        awaitMain { ShadowDialog.getLatestDialog() is ChargingPileCommonDialog }
        val form = ShadowDialog.getLatestDialog() as ChargingPileCommonDialog
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { bodies("/pe/app/charging/v1/feedback").isNotEmpty() }
        assertTrue(bodies("/pe/app/charging/v1/feedback").single().startsWith("order_id=CO1001&template_id=T1&reason="))
        assertEquals("T1", FeedbackLauncher().getCachedTemplate(activity)!!.templateId)
    }

    @Test
    fun deductedParkingFeeRefreshesAndSettlesTheOrder() {
        val (_, fragment) = open("end")
        val fee = fragment.requireView().findViewById<ChargingParkingFeeView>(R.id.charging_parking_fee)
        click(fee.deductButton)
        awaitMain { fragment.stateManagerOf!!.isOrderFinished("CO1001") && bodies("/pe/app/charging/v1/order/info").isNotEmpty() }
        assertEquals("已抵扣停车费5元", fee.noteView.text.toString())
        assertEquals(listOf("order_id=CO1001"), bodies("/pe/app/charging/v1/parking_fee/deduct"))
        assertTrue(fragment.stateManagerOf!!.isOrderFinished("CO1001"))
    }

    @Test
    fun feedbackFallsBackToTheCachedTemplateAndOtherwiseSendsNothing() {
        val (activity, fragment) = open("end")
        val feedback = fragment.requireView().findViewById<View>(R.id.charging_feedback)
        server.put("/pe/app/charging/v1/feedback/template", "{\"result_code\":\"internal_error\"}")
        click(feedback)
        awaitMain { server.requests().any { it.path == "/pe/app/charging/v1/feedback/template" } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bodies("/pe/app/charging/v1/feedback").isEmpty())

        FeedbackLauncher().cacheTemplate(activity, cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate().apply { templateId = "T0" })
        click(feedback)
        awaitMain { bodies("/pe/app/charging/v1/feedback").isNotEmpty() }
        assertTrue(bodies("/pe/app/charging/v1/feedback").single().startsWith("order_id=CO1001&template_id=T0&reason="))
    }
}
