package cn.com.evsano.chargingmap.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.ui.PoiSearchActivity
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.statistics.TrackEvent
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        // the resource cards' endless loading animation would otherwise be stepped through frame by frame
        ShadowView.setUseRealViewAnimations(true)
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
        ShadowView.setUseRealViewAnimations(false)
    }

    private fun open(): MapActivity {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        awaitMain { activity.viewModel.markers.value != null && activity.binding.versionTip.visibility == View.VISIBLE }
        return activity
    }

    private fun requests(path: String) = server.requests().filter { it.path == path }

    private fun tapMap(activity: MapActivity, at: LatLng) {
        val point = activity.tencentMap()!!.projection.toScreenLocation(at)
        val now = SystemClock.uptimeMillis()
        activity.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat(), 0))
    }

    @Test
    fun markerTapShowsTheCardWhoseSwapStationListsItsBatteries() {
        val activity = open()
        assertEquals(3, activity.viewModel.markers.value!!.size)
        assertTrue(requests("/pe/app/map/v1/around_recommend").single().query.contains("sort=default"))
        tapMap(activity, LatLng(31.2304, 121.4737))
        assertTrue(activity.binding.dragView.isOpen)
        assertEquals("人民广场换电站", activity.binding.cardName.text.toString())
        assertEquals("121.4737,31.2304", activity.cachedCoordinate())
        assertEquals("PS-1001", SensorsDataAPI.sharedInstance().trackedEvents().last { it.name == "mappageswappinclick" }.properties.getString("resourcesid"))

        activity.binding.dragView.performClick()
        awaitMain { activity.binding.cardBatteries.visibility == View.VISIBLE }
        assertTrue(requests("/pe/map/v1/power_swap/detail").any { it.query == "power_swap_id=PS-1001" })
        assertEquals("可换电池 2 块", activity.binding.cardDetail.text.toString())
        assertEquals("othercardtap", TrackEvent.events.last { it.name.endsWith("cardtap") }.name)

        activity.binding.cardBatteries.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BatteryListActivity::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val batteries = started.getSerializableExtra("batterylist") as List<PowerSwapInfo.Battery>
        assertEquals(listOf("75kWh", "100kWh"), batteries.map { it.batteryCapacity })
    }

    @Test
    fun aTapOnAChargersCardKeepsItsDistance() {
        val activity = open()
        tapMap(activity, LatLng(31.2400, 121.4905))
        assertEquals("外滩超充站", activity.binding.cardName.text.toString())
        assertEquals("1.8km", activity.binding.cardDetail.text.toString())
        activity.binding.dragView.performClick()
        assertEquals("1.8km", activity.binding.cardDetail.text.toString())
        assertEquals("外滩超充站", activity.binding.cardName.text.toString())
    }

    @Test
    fun mapTapAwayFromMarkersClosesTheCardAndDropsTheSelection() {
        val activity = open()
        tapMap(activity, LatLng(31.2304, 121.4737))
        assertNotNull(activity.currentMarker())
        assertFalse(activity.selectedMarker()!!.isVisible)
        val selected = activity.selectedMarker()!!
        tapMap(activity, LatLng(31.30, 121.60))
        assertFalse(activity.binding.dragView.isOpen)
        assertEquals(null, activity.currentMarker())
        assertTrue(selected.isVisible)
    }

    @Test
    fun sortPanelOpensAndAChosenSortReloadsTheResources() {
        val activity = open()
        activity.binding.sort.performClick()
        assertEquals(View.VISIBLE, activity.binding.filterConditionContainer.visibility)
        assertTrue(activity.filterAdapter.datas[0]!!.isSelected)
        activity.binding.filterList.measure(0, 0)
        activity.binding.filterList.layout(0, 0, 320, 300)
        activity.binding.filterList.getChildAt(1).performClick()
        assertEquals(View.GONE, activity.binding.filterConditionContainer.visibility)
        assertEquals("距离最近", activity.binding.sort.text.toString())
        awaitMain { requests("/pe/app/map/v1/around_recommend").size == 2 }
        assertTrue(requests("/pe/app/map/v1/around_recommend")[1].query.contains("sort=distance"))
    }

    @Test
    fun loadingFlagShowsTheLoadingView() {
        val activity = open()
        assertEquals(View.GONE, activity.binding.loading.visibility)
        activity.viewModel.loading.value = true
        assertEquals(View.VISIBLE, activity.binding.loading.visibility)
    }

    @Test
    fun recommendNearAPlaceShowsTheFirstRecommendation() {
        val activity = open()
        activity.binding.bottomSheet.expand()
        activity.recommendAt(LatLng(31.2235, 121.4452))
        awaitMain { requests("/pe/app/map/v1/around_recommend").size == 2 }
        awaitMain { activity.binding.cardName.text.isNotEmpty() }
        assertTrue(requests("/pe/app/map/v1/around_recommend")[1].query.contains("scene=poi"))
        assertEquals("静安寺换电站", activity.binding.cardName.text.toString())
        assertFalse(activity.binding.bottomSheet.isExpanded)
        assertEquals(View.GONE, activity.binding.recommendProgress.visibility)
    }

    @Test
    fun theRecommendListShowsItsItemsTracksThemAndATapOpensTheCard() {
        val activity = open()
        val list = activity.binding.recommendResourceList
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 800)
        val row = list.getChildAt(0)
        assertEquals("静安寺换电站", row.findViewById<TextView>(R.id.name).text.toString())
        awaitMain { SensorsDataAPI.sharedInstance().trackedEvents().any { it.name == "resourcelistsexpo" } }
        assertEquals("PS-1002", SensorsDataAPI.sharedInstance().trackedEvents().last { it.name == "resourcelistsexpo" }.properties.getString("resourceid"))
        row.performClick()
        awaitMain { activity.binding.cardName.text.isNotEmpty() }
        assertEquals("静安寺换电站", activity.binding.cardName.text.toString())
    }

    @Test
    fun recommendWithoutResultsSaysSoAndClearsTheList() {
        val activity = open()
        server.put("/pe/app/map/v1/around_recommend", "{\"result_code\":\"success\",\"data\":{\"arounds\":[],\"recommends\":[]}}")
        activity.recommendAt(LatLng(31.2235, 121.4452))
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("推荐失败，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.binding.recommendResourceList.adapter!!.itemCount)
        assertFalse(activity.binding.bottomSheet.isExpanded)
    }

    @Test
    fun entriesOpenTheirScreens() {
        val activity = open()
        activity.binding.filter.performClick()
        assertEquals(RoutPlanningFilterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("mappagefilterentryclick", TrackEvent.events.last().name)
        activity.binding.vehicle.performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity.getSerializableExtra("vehicleBattery"))
        activity.binding.search.performClick()
        assertEquals(PoiSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteNeedsASignedInUser() {
        val activity = open()
        tapMap(activity, LatLng(31.2304, 121.4737))
        activity.binding.favoriteView.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertTrue(requests("/pe/app/map/v1/collection").isEmpty())
        assertEquals("收藏", activity.binding.favoriteView.text.toString())
    }

    @Test
    fun versionCheckForTheMapModuleShowsTheUpdateTip() {
        val activity = open()
        assertEquals("module=pe_map&version=2.0", requests("/pe/app/map/v1/version/check").single().query)
        assertEquals(View.VISIBLE, activity.binding.versionTip.visibility)
    }
}
