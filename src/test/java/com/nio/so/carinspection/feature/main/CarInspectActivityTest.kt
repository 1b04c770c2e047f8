package com.nio.so.carinspection.feature.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.so.carinspection.R
import com.nio.so.carinspection.feature.detail.OrderDetailActivity
import com.nio.so.carinspection.feature.main.fragment.CheckFailedFragment
import com.nio.so.carinspection.feature.main.fragment.InfoCommitFragment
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CarInspectActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): CarInspectActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "CarInspect")).setup().get()
        return Robolectric.buildActivity(CarInspectActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun check(json: String) = server.put("/api/so/inspection/v1/check", "{\"result_code\":\"success\",\"data\":$json}")

    @Test
    fun anOpenOrderOpensItsDetailAndClosesTheCheck() {
        check("{\"checkCode\":\"100\",\"orderInfo\":{\"orderNo\":\"IN9\"}}")
        val activity = open()
        awaitMain { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals("IN9", next.getStringExtra("orderNo"))
        // no car platform here: the check is asked for the invalid role
        assertTrue(server.requests().single { it.path == "/api/so/inspection/v1/check" }.body.contains("role=invalid"))
    }

    @Test
    fun aCarThatMayBookGetsTheFormButOnlyTheOwnerRoleCommits() {
        val activity = open()
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.content)?.view != null }
        val form = activity.supportFragmentManager.findFragmentById(R.id.content)!!
        assertTrue(form is InfoCommitFragment)
        form.requireView().findViewById<View>(R.id.btn_inspect_action).performClick()
        assertEquals(activity.getString(R.string.inspect_no_authority), ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == "/api/so/inspection/v1/order/commit" })
    }

    @Test
    fun aBlockedCheckShowsItsTipsAndTheWayOnThatItsCodeNames() {
        check("{\"checkCode\":\"300\",\"checkTips\":\"已有年检订单\",\"orderInfo\":{\"orderNo\":\"IN7\"},\"scheme\":\"nio://other\"}")
        val activity = open()
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.content)?.view != null }
        val failed = activity.supportFragmentManager.findFragmentById(R.id.content) as CheckFailedFragment
        assertEquals("已有年检订单", failed.requireView().findViewById<TextView>(R.id.tv_inspect_tips).text.toString())
        failed.requireView().findViewById<View>(R.id.btn_inspect_action).performClick()
        assertEquals("IN7", shadowOf(activity).nextStartedActivity.getStringExtra("orderNo"))
    }

    @Test
    fun aFailedCheckClosesTheScreen() {
        server.put("/api/so/inspection/v1/check", "{\"result_code\":\"error\",\"message\":\"busy\"}")
        val activity = open()
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
