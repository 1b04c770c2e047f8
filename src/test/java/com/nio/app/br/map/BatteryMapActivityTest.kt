package com.nio.app.br.map

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nio.app.br.R
import com.nio.app.br.bean.StationLocation
import com.nio.app.br.bean.response.BrService
import com.nio.app.br.utils.BatteryServiceListBeanUtils
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryMapActivityTest {
    @Test
    fun servicesAreMarkedAndTheChosenOneIsNavigatedToInTheOtherMapApp() {
        BatteryServiceListBeanUtils.getInstance().setServiceList(listOf(
            BrService("望京换电站", "望京街 10 号", StationLocation(39.99, 116.47)),
            BrService("酒仙桥换电站", "酒仙桥路 4 号", StationLocation(39.97, 116.49))))
        val activity = Robolectric.buildActivity(BatteryMapActivity::class.java).setup().get()
        assertEquals("望京换电站", activity.findViewById<TextView>(R.id.tv_location_name).text.toString())
        val mapView = activity.findViewById<MapView>(R.id.mapView)
        assertEquals(39.98, mapView.map.cameraPosition.target.latitude, 1e-9)

        mapView.layout(0, 0, 480, 800)
        mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(39.98, 116.48), 13f))
        val point = mapView.map.projection.toScreenLocation(LatLng(39.97, 116.49))
        val now = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat(), 0))
        assertEquals("酒仙桥换电站", activity.findViewById<TextView>(R.id.tv_location_name).text.toString())

        activity.findViewById<TextView>(R.id.tv_navigation_icon).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chooser = activity.supportFragmentManager.findFragmentByTag("BatteryMapActivity") as DialogFragment
        val list = (chooser.dialog as AlertDialog).listView
        list.performItemClick(list.getChildAt(1), 1, 1)
        val navigation = shadowOf(activity).nextStartedActivity
        assertEquals("com.baidu.BaiduMap", navigation.`package`)
        assertEquals("baidumap://map/direction?destination=latlng:39.97,116.49|name:%E9%85%92%E4%BB%99%E6%A1%A5%E6%8D%A2%E7%94%B5%E7%AB%99" +
            "&coord_type=gcj02&mode=driving", navigation.dataString)
    }

    @Test
    fun servicesWithoutALocationOpenTheMapWithoutMarkers() {
        BatteryServiceListBeanUtils.getInstance().setServiceList(listOf(
            BrService("望京换电站", "望京街 10 号", null),
            BrService("酒仙桥换电站", "酒仙桥路 4 号", null)))
        val activity = Robolectric.buildActivity(BatteryMapActivity::class.java).setup().get()
        assertEquals(0, activity.findViewById<MapView>(R.id.mapView).map.overlayCount)
    }

    @Test
    fun theMapChooserKeepsItsChoicesWhenTheScreenTurns() {
        BatteryServiceListBeanUtils.getInstance().setServiceList(listOf(BrService("望京换电站", "望京街 10 号", StationLocation(39.99, 116.47))))
        val controller = Robolectric.buildActivity(BatteryMapActivity::class.java).setup()
        controller.get().findViewById<TextView>(R.id.tv_navigation_icon).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chooser = controller.get().supportFragmentManager.findFragmentByTag("BatteryMapActivity") as DialogFragment
        val list = (chooser.dialog as AlertDialog).listView
        assertEquals(2, list.adapter.count)
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals("com.autonavi.minimap", shadowOf(controller.get()).nextStartedActivity.`package`)
    }
}
