package cn.com.evsano.chargingpile.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.tencent.tencentmap.mapsdk.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportVirtualChargerActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    /** Starts what the activity asked for, lets [act] work on it and hands its result back. */
    private fun <T : Activity> ReportVirtualChargerActivity.answer(type: Class<T>, act: (T) -> Unit) {
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(type.name, request.intent.component!!.className)
        val screen = Robolectric.buildActivity(type, request.intent).setup().get()
        act(screen)
        shadowOf(this).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aNamedAndPlacedChargerIsReported() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.open("ReportVirtualCharger"))
        val activity = Robolectric.buildActivity(ReportVirtualChargerActivity::class.java,
            shadowOf(launcher).nextStartedActivity).setup().get()
        awaitMain { activity.findViewById<RecyclerView>(R.id.report_operators).adapter!!.itemCount == 2 }

        activity.findViewById<View>(R.id.report_submit).performClick()
        assertEquals(activity.getString(R.string.report_incomplete), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.report_name).performClick()
        activity.answer(NameEditActivity::class.java) {
            it.findViewById<EditText>(R.id.name_edit).setText("Home charger")
            it.findViewById<View>(R.id.name_save).performClick()
        }
        activity.findViewById<View>(R.id.report_location).performClick()
        activity.answer(LocationSelectionActivity::class.java) { picker ->
            val map = picker.findViewById<MapView>(R.id.location_map)
            val now = SystemClock.uptimeMillis()
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160f, 200f, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 160f, 200f, 0))
            awaitMain { server.requests().any { it.path == "/pe/common/v1/address" } }
            picker.findViewById<View>(R.id.location_confirm).performClick()
        }
        activity.findViewById<View>(R.id.report_submit).performClick()
        awaitMain { activity.isFinishing }

        val report = server.requests().single { it.path == "/pe/app/map/v1/virtual_charger/report" }
        assertTrue(report.body, report.body.contains("name=Home%20charger") || report.body.contains("name=Home+charger"))
        assertTrue(report.body.contains("latitude="))
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.report_help).performClick()
        assertEquals(ReportVirtualChargerHelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePickerAsksForTheChargersWithinItsRadius() {
        val activity = Robolectric.buildActivity(LocationSelectionActivity::class.java, Intent()).setup().get()
        awaitMain { server.requests().any { it.path == "/pe/app/map/v1/around_recommend" } }

        assertEquals(100.0, activity.viewModel.radius.value!!, 0.0)
        val query = server.requests().first { it.path == "/pe/app/map/v1/around_recommend" }.query
        assertTrue(query, query.contains("distance=100.0") && query.contains("CS_DC"))
    }
}
