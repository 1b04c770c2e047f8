package cn.com.evsano.chargingpile.ui

import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.chargingpile.ChargingPileFragmentKt
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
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

@RunWith(RobolectricTestRunner::class)
class ChargingPileActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun openFromLauncher(): ChargingPileActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.open("ChargingPile"))
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(ChargingPileActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCurrentOrderIsLoadedIntoTheChargingFragment() {
        server.put("/pe/map/v1/order/current", "{\"result_code\":\"success\",\"data\":\"CO1001\"}")
        val activity = openFromLauncher()

        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.content) != null }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is ChargingPileFragmentKt)
        assertEquals("order_id=CO1001", server.requests().first { it.path == "/pe/app/charging/v1/order/info" }.query)
        assertEquals(activity.getString(R.string.charging_pile_order_finished), activity.title)
    }

    @Test
    fun aRefusedVersionShowsTheDialogAndLoadsNoOrder() {
        server.put("/pe/app/map/v1/version/check", "{\"result_code\":\"request_forbidden\"}")
        val activity = openFromLauncher()

        awaitMain { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(server.requests().none { it.path.endsWith("/order/info") || it.path.endsWith("/order/current") })
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.content))
    }
}
