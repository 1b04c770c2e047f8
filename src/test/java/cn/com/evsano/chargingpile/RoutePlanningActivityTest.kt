package cn.com.evsano.chargingpile

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoutePlanningActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun open(): RoutePlanningActivity {
        val route = RouteCollectionItemData().apply { id = "r1"; startName = "Shanghai"; endName = "Hangzhou" }
        val intent = Intent(RuntimeEnvironment.getApplication(), RoutePlanningActivity::class.java)
            .putExtra(RoutePlanningActivity.KEY_ROUTE_COLLECTED_ITEM, route)
        val activity = Robolectric.buildActivity(RoutePlanningActivity::class.java, intent).setup().get()
        awaitMain { activity.routePolylines.size == 2 }
        return activity
    }

    private fun RoutePlanningActivity.step(id: Int): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
        return findViewById<TextView>(R.id.route_planning_card_title).text.toString()
    }

    @Test
    fun thePlanIsDrawnAndTheArrowsStepThroughItsStopsToTheEnd() {
        val activity = open()

        assertTrue(server.requests().first { it.path == "/pe/app/map/v1/route/plan" }.query.contains("departure=Shanghai"))
        assertEquals(Color.parseColor("#00BCBC"), activity.routePolylines[0].options.color)
        assertEquals(Color.GRAY, activity.routePolylines[1].options.color)
        assertEquals("Evsano Swap Station", activity.step(R.id.route_planning_next))
        awaitMain { activity.powerSwapCard!!.currentResource != null }
        assertEquals(View.VISIBLE, activity.powerSwapCard!!.visibility)
        activity.powerSwapCard!!.binding.cardFavorite.performClick() // the favourite waits for login
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals("Evsano Charger Park", activity.step(R.id.route_planning_next))
        assertEquals("Hangzhou", activity.step(R.id.route_planning_next))
        assertEquals("Evsano Charger Park", activity.step(R.id.route_planning_pre))
        assertTrue(SensorsDataAPI.sharedInstance().trackedEvents().any {
            it.name == "routeplanningview" && it.properties.getString("departure") == "Shanghai"
        })
        activity.findViewById<View>(R.id.route_planning_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals("routereturnclick", SensorsDataAPI.sharedInstance().trackedEvents().last().name)
    }

    @Test
    fun aRouteBookOfferedWithThePlanReplacesItsStopsWhenTaken() {
        server.put("/pe/app/map/v1/route/plan", "{\"result_code\":\"success\",\"data\":{\"start\":{\"name\":\"A\",\"location\":\"121.0,31.0\"}," +
            "\"end\":{\"name\":\"B\",\"location\":\"120.0,30.0\"},\"stops\":[],\"steps\":[{\"status\":0,\"points\":[{\"latitude\":31.0,\"longitude\":121.0}]}," +
            "{\"status\":-1,\"points\":[]}],\"route_book\":{\"name\":\"Coast\",\"stops\":[{\"name\":\"Book stop\",\"location\":\"120.5,30.5\"}]}}}")
        val activity = open()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.mapRouteView.stopMarkers.size)
        assertEquals("Book stop", activity.step(R.id.route_planning_next))
    }
}
