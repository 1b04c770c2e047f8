package cn.com.evsano.chargingmap.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.view.sharePreview.OrderlyChargingSharePreview
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapSideScreensTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun scan(code: String): ChargingPileScanNewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChargingPileScanNewActivity::class.java)
            .putExtra(ChargingPileScanNewActivity.EXTRA_CODE, code)
        return Robolectric.buildActivity(ChargingPileScanNewActivity::class.java, intent).setup().get()
    }

    @Test
    fun brokenPileOffersTheMapNearby() {
        server.put("/pe/app/map/v1/pile_scan", "{\"result_code\":\"success\",\"data\":{\"state\":\"out_of_order\"}}")
        val activity = scan("P-7")
        awaitMain { ShadowDialog.getLatestDialog() != null }
        assertEquals("code=P-7", server.requests().single { it.path == "/pe/app/map/v1/pile_scan" }.query)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pileOfAnotherOperatorClosesTheScreenAfterAWhile() {
        server.put("/pe/app/map/v1/pile_scan", "{\"result_code\":\"success\",\"data\":{\"state\":\"store_changed\"}}")
        val activity = scan("P-8")
        awaitMain { server.requests().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChargingPileScanNewActivity.STORE_CHANGE_DELAY))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheAddCarScreenAsksAndReturnsCanceled() {
        val activity = Robolectric.buildActivity(ParkingFeeAddCarActivityKt::class.java).setup().get()
        activity.plateInput.setText("abc")
        (activity.plateInput.parent as android.view.ViewGroup).getChildAt(1).performClick()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ParkingFeeAddCarActivityKt.resultCanceled, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharePreviewCloses() {
        val activity = Robolectric.buildActivity(OrderlyChargingSharePreview::class.java).setup().get()
        activity.closeView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stationListNeedsAPosition() {
        val activity = Robolectric.buildActivity(ChargerStationInfoListActivity::class.java).setup().get()
        assertEquals("无法获取当前位置", activity.status.text.toString())
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun stationListShowsTheChargingStationsAroundTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304
            longitude = 121.4737
            time = 1
        })
        val activity = Robolectric.buildActivity(ChargerStationInfoListActivity::class.java).setup().get()
        val list: ListView = activity.list
        awaitMain { list.adapter != null }
        val query = server.requests().single().query
        assertTrue(query, query.contains("resource_types=CS_DC%2CCS_AC"))
        assertTrue(query, query.contains("latitude=31.228"))
        assertEquals("人民广场换电站  0.3km", list.adapter.getItem(0))
    }
}
