package cn.com.evsano.chargingpile.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.collect
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.chargingmap.view.common.PowerChargerCardView
import cn.com.evsano.chargingpile.RoutePlanningActivity
import cn.com.evsano.chargingpile.ui.charging.SGCV2GActivity
import cn.com.evsano.chargingpile.ui.powerswap.ChargingPowerSwapActivity
import cn.com.evsano.chargingpile.utils.SgcH5TokenManager
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PowerCardFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    /** Route planning with its charger stop selected: the energy card shows it. */
    private fun chargerStop(): RoutePlanningActivity {
        val route = RouteCollectionItemData().apply { startName = "Shanghai"; endName = "Hangzhou" }
        val intent = Intent(RuntimeEnvironment.getApplication(), RoutePlanningActivity::class.java)
            .putExtra(RoutePlanningActivity.KEY_ROUTE_COLLECTED_ITEM, route)
        val activity = Robolectric.buildActivity(RoutePlanningActivity::class.java, intent).setup().get()
        awaitMain { activity.mapRouteView.stopMarkers.size == 2 }
        activity.selectMarker(activity.mapRouteView.stopMarkers[1])
        return activity
    }

    @Test
    fun aChargerStopShowsItsCardAndScanningWaitsForLogin() {
        val activity = chargerStop()
        val card = activity.findViewById<PowerChargerCardView>(R.id.power_charger_card)
        awaitMain { card.currentResource != null }

        assertEquals(View.VISIBLE, card.visibility)
        assertTrue(server.requests().any { it.path == "/pe/map/v1/power_charger/detail" && it.query.contains("group_id=PC01") })
        card.binding.cardScan.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(cn.com.evsano.account.login.ui.activity.LoginMainActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        card.binding.cardV2g.performClick()
        assertTrue(server.requests().none { it.path == "/pe/app/v2g/v1/sgc/token" })
        card.binding.cardClose.performClick()
        assertEquals("PC01", SensorsDataAPI.sharedInstance().trackedEvents().last { it.name == "cscardbackclick" }.properties.getString("resourcesid"))
    }

    @Test
    fun theV2GButtonOfASignedInUserOpensTheV2GPageWithTheToken() {
        AccountManager.getInstance().setAccount("u1", "t1")
        try {
            val activity = chargerStop()
            val card = activity.findViewById<PowerChargerCardView>(R.id.power_charger_card)
            awaitMain { card.currentResource != null }
            card.binding.cardV2g.performClick()
            awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(SGCV2GActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals("SGCTOKEN1", SgcH5TokenManager.getInstance().getToken())
        } finally {
            AccountManager.getInstance().logout()
        }
    }

    @Test
    fun aSwapScanOpensTheSwapScreenAndTheV2GTokenArrives() {
        val fragment = chargerStop().powerCardFragment
        fragment.startPowerSwapScan("PS01")
        awaitMain { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ChargingPowerSwapActivity::class.java.name, started.component!!.className)

        val token = fragment.startV2GSgcH5().collect()
        awaitMain { token.isNotEmpty() }
        assertEquals(Pair(true, Pair("https://sgc.example/v2g", "SGCTOKEN1")), token.single())
    }
}
