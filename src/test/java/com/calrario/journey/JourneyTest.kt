package com.calrario.journey

import android.app.Activity
import android.graphics.Bitmap
import android.widget.TextView
import com.calrario.R
import com.calrario.apiServices.vehicleservice.TspConfig
import com.calrario.journey.api.JourneyDetail
import com.calrario.journey.bean.MonthlyReport
import com.calrario.journey.detail.NioPilotInternal
import com.calrario.journey.helpers.MapViewHelper
import com.calrario.widget.JourneyMShareCover
import com.calrario.widget.VehicleJourneyElementView
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JourneyTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        TspConfig.getInstance().pilotEnabled = true
    }

    @Test
    fun aJourneysPilotRowsGiveNpAndNopSharesAndTheirType() {
        val info = with(NioPilotInternal) { JourneyDetail(100.0, 60.0, 50, 1800, 20, 600).computePilotInfo() }
        assertEquals("NP里程 50公里", info.first.text)
        assertEquals(50f, info.first.percentage)
        assertEquals("NP时长 30分0秒", info.second.text)
        assertEquals(50f, info.second.percentage)
        assertEquals(20f, info.third.percentage)
        assertEquals(1, info.fifth)
        assertEquals(0, with(NioPilotInternal) { JourneyDetail(100.0, 60.0, 50, 1800, null, null).computePilotInfo() }.fifth)
    }

    @Test
    fun withoutNpDataTheTypeFollowsTheServicesPilotSwitch() {
        // NOP figures without NP ones do not count; 125 minutes are taken as 2.1 h
        val report = MonthlyReport(totalMileage = 300, totalDrivingTime = 125, nopMileage = 30, nopDurationInSecond = 600)
        assertEquals(2, with(NioPilotInternal) { report.computePilotInfo() }.fifth)
        TspConfig.getInstance().pilotEnabled = false
        val info = with(NioPilotInternal) { report.computePilotInfo() }
        assertEquals(3, info.fifth)
        assertEquals(10f / 126 * 100, info.fourth.percentage, 0.01f)
    }

    @Test
    fun theMapHelperMovesTheCameraAndDrawsTheRouteOnlyWhenAsked() {
        val mapView = MapView(activity)
        mapView.layout(0, 0, 600, 400)
        val helper = MapViewHelper(activity, mapView)
        val paths = listOf(LatLng(31.0, 121.0), LatLng(31.2, 121.4))
        helper.drawRoute(paths.first(), paths, paths.last())
        assertEquals(0, mapView.map.overlayCount)
        assertEquals(31.1, mapView.map.cameraPosition.target.latitude, 1e-9)
        helper.drawRoute(paths.first(), paths, paths.last(), intArrayOf(), intArrayOf(), true)
        helper.drawRoute(paths.first(), paths, paths.last(), intArrayOf(), intArrayOf(), true)
        assertEquals(3, mapView.map.overlayCount)
        var snapshot: Bitmap? = null
        helper.snapshot().subscribe { snapshot = it }
        assertEquals(600, snapshot!!.width)
    }

    @Test
    fun theShareCoverShowsPlaceholdersForMissingFigures() {
        val cover = JourneyMShareCover(activity)
        cover.updateRankingInfo(null, null, null, null)
        cover.updateElements(90, null, 12900f)
        assertEquals("--", cover.findViewById<TextView>(R.id.mileageTextView).text.toString())
        assertEquals("超过--的用户", cover.findViewById<TextView>(R.id.rankingTextView).text.toString())
        assertEquals("1.5", cover.findViewById<VehicleJourneyElementView>(R.id.total_driving_time).value)
        assertEquals("--", cover.findViewById<VehicleJourneyElementView>(R.id.total_energy).value)
        val co2 = cover.findViewById<VehicleJourneyElementView>(R.id.co2_reduce)
        assertEquals("12.9 kg", "${co2.value} ${co2.unit}")
    }

    @Test
    fun theShareCoverShowsTheMileageWithThousandsSeparators() {
        val cover = JourneyMShareCover(activity)
        cover.updateRankingInfo(0.8f, 95f, 12345, null)
        assertEquals("12,345公里", cover.findViewById<TextView>(R.id.mileageTextView).text.toString())
    }
}
