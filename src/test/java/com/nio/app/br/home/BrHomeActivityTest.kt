package com.nio.app.br.home

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.nio.app.br.BrTestSupport
import com.nio.app.br.R
import com.nio.app.br.bean.BrSelectedStationRangeTimeBean
import com.nio.app.br.bean.StationRangeTimeItemBean
import com.nio.app.br.order.detail.BrOdActivity
import com.nio.app.br.station.BrStationActivity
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
class BrHomeActivityTest {
    private val support = BrTestSupport()

    @Before
    fun fix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.47; time = 1 })
    }

    @After
    fun stop() = support.server.stop()

    @Test
    fun stationsLoadAtTheFixAndTheOrderIsCreatedOnceTheRulesAreAgreed() {
        val activity = Robolectric.buildActivity(BrHomeActivity::class.java).setup().get()
        val station = activity.findViewById<TextView>(R.id.tv_station)
        support.waitFor { station.text.isNotEmpty() }
        assertEquals("附近有 2 个换电站可取电池", station.text.toString())
        assertTrue(support.requests("stations/pickup").single().query.contains("lat=39.99"))

        activity.findViewById<View>(R.id.tv_choose_station).performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(BrStationActivity::class.java.name, list.component!!.className)
        val picked = BrSelectedStationRangeTimeBean("PS1", "望京街 10 号", "望京换电站", StationRangeTimeItemBean("10:00", "11:00"))
        shadowOf(activity).receiveResult(list, 17, Intent().putExtra("station_selected_range_time", picked))
        assertEquals("望京换电站 10:00-11:00", station.text.toString())

        activity.findViewById<View>(R.id.tv_create_order).performClick()
        assertEquals("请先阅读并同意电池租用规则", ShadowToast.getTextOfLatestToast())
        assertTrue(support.requests("order/create").isEmpty())

        activity.findViewById<CheckBox>(R.id.cb_agree_rule).isChecked = true
        activity.findViewById<View>(R.id.tv_create_order).performClick()
        support.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(support.requests("order/create").single().body.contains("\"resource_id\":\"PS1\""))
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BrOdActivity::class.java.name, detail.component!!.className)
        assertEquals("BR1001", detail.getStringExtra("order_id"))
    }

    @Test
    fun refusedStationSearchTellsTheServersMessage() {
        support.server.put("/api/br/v1/stations/pickup", """{"resultCode":"B5001","resultDesc":"电池租用服务暂停"}""")
        val activity = Robolectric.buildActivity(BrHomeActivity::class.java).setup().get()
        support.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("电池租用服务暂停", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_view).visibility)
    }
}
