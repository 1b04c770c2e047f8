package com.nio.app.br.station

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.runMainFor
import cn.com.evsano.common.base.views.loadingview.LoadingView
import com.nio.app.br.BrTestSupport
import com.nio.app.br.R
import com.nio.app.br.bean.BrSelectedStationRangeTimeBean
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.comm.vhm.ServicePhase
import com.nio.app.br.station.time.BrStationTimeActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BrStationListTest {
    private val support = BrTestSupport()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        support.server.stop()
    }

    private fun grantLocation(withFix: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        if (withFix) {
            val manager = app.getSystemService(LocationManager::class.java)
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.47; time = 1 })
        }
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.bsRecycler).apply {
        measure(0, 0); layout(0, 0, 480, 1600)
    }

    /** Row i of a list, made and bound by its adapter as the list would. */
    private fun row(list: RecyclerView, i: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        return holder.itemView
    }

    private fun stationFragment(activity: BrStationActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BrStationFragment

    @Test
    fun pickupStationLeadsToItsTimeSlotsAndTheSlotGoesBack() {
        grantLocation(true)
        val activity = Robolectric.buildActivity(BrStationActivity::class.java).setup().get()
        support.waitFor { rows(activity).adapter?.itemCount == 2 }
        row(rows(activity), 0).performClick()
        val timeIntent = shadowOf(activity).nextStartedActivity
        assertEquals(BrStationTimeActivity::class.java.name, timeIntent.component!!.className)

        val time = Robolectric.buildActivity(BrStationTimeActivity::class.java, timeIntent).setup().get()
        assertEquals("望京换电站", time.findViewById<TextView>(R.id.tv_station_name).text.toString())
        val slot = row(time.findViewById(R.id.recycler_view), 1) as TextView
        assertEquals("14:00-15:00", slot.text.toString())
        slot.performClick()
        assertEquals(17, shadowOf(time).resultCode)
        val picked = shadowOf(time).resultIntent.getParcelableExtra<BrSelectedStationRangeTimeBean>("station_selected_range_time")!!
        assertEquals("PS1", picked.resourceId)
        assertEquals("14:00", picked.rangeTime!!.startTime)

        shadowOf(activity).receiveResult(timeIntent, 17, shadowOf(time).resultIntent)
        assertTrue(activity.isFinishing)
        assertEquals(17, shadowOf(activity).resultCode)
    }

    @Test
    fun loadMoreAsksForThePageAfterTheLastStationWhileThereIsOne() {
        support.server.put("/api/br/v1/stations/pickup", """{"resultCode":"0000","resultData":{"hasMore":true,
            "stations":[{"resourceId":"PS7","name":"A"},{"resourceId":"PS8","name":"B"}]}}""")
        grantLocation(true)
        val activity = Robolectric.buildActivity(BrStationActivity::class.java).setup().get()
        support.waitFor { rows(activity).adapter?.itemCount == 2 }
        support.server.put("/api/br/v1/stations/pickup", """{"resultCode":"0000","resultData":{"hasMore":false,
            "stations":[{"resourceId":"PS9","name":"C"}]}}""")
        stationFragment(activity).refresh(false)
        support.waitFor { rows(activity).adapter?.itemCount == 3 }
        assertTrue(support.requests("stations/pickup").last().query.contains("station_id=PS8"))

        stationFragment(activity).refresh(false)
        runMainFor(1000)
        assertEquals(2, support.requests("stations/pickup").size)
    }

    @Test
    fun noFixWithinFifteenSecondsFailsThePageAndItsRetryLoads() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        grantLocation(false)
        val activity = Robolectric.buildActivity(BrStationActivity::class.java).setup().get()
        val loading = activity.findViewById<LoadingView>(R.id.loading_view)
        clock.advanceTimeBy(14, TimeUnit.SECONDS)
        runMainFor(1000)
        assertEquals(View.VISIBLE, loading.getChildAt(0).visibility)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        support.waitFor { loading.getChildAt(1).visibility == View.VISIBLE }
        assertTrue(support.requests("stations/pickup").isEmpty())

        loading.getChildAt(1).performClick()
        support.waitFor { rows(activity).adapter?.itemCount == 2 }
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun refusedSearchAlertsAndItsButtonClosesTheList() {
        support.server.put("/api/br/v1/stations/pickup", """{"resultCode":"B5002","resultDesc":"该城市暂未开通"}""")
        grantLocation(true)
        val activity = Robolectric.buildActivity(BrStationActivity::class.java).setup().get()
        support.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("该城市暂未开通", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        support.waitFor { true }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun returnListPicksAStationOnlyWhenReturning() {
        grantLocation(true)
        val lookup = Robolectric.buildActivity(BrStationActivity::class.java,
            BrStationActivity.returnIntent(Robolectric.setupActivity(Activity::class.java), ServicePhase.LOOKUP_RETURN)).setup().get()
        support.waitFor { rows(lookup).adapter?.itemCount == 1 }
        row(rows(lookup), 0).performClick()
        assertFalse(lookup.isFinishing)

        val returning = Robolectric.buildActivity(BrStationActivity::class.java,
            BrStationActivity.returnIntent(lookup, ServicePhase.RETURN)).setup().get()
        support.waitFor { rows(returning).adapter?.itemCount == 1 }
        row(rows(returning), 0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(returning).resultCode)
        assertEquals("RS1", shadowOf(returning).resultIntent.getParcelableExtra<PickupStationItemBean>("item_station")!!.resourceId)
    }
}
