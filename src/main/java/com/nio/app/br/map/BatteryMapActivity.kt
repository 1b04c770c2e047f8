/*
 * Shows the battery services held by the BatteryServiceListBeanUtils singleton as markers on a
 * Tencent map. It also offers a two-item map chooser and helpers that start driving navigation to
 * the selected service through OtherMapUtils. onCreate has to run its steps in order: first the
 * layout, because every view and the map are found by id; then the service list, which addMarkers
 * and moveCameraToServices read. addMarkers selects the first marker and fills in the name and
 * address texts. The navigation helpers later read the BrService stored in the selected marker's
 * tag.
 */
package com.nio.app.br.map

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.com.evsano.base.widget.SelectedBottomListDialog
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.utils.ResUtil
import com.jakewharton.rxbinding2.view.RxView
import com.nio.app.br.R
import com.nio.app.br.bean.response.BrService
import com.nio.app.br.utils.BatteryServiceListBeanUtils
import com.nio.app.br.utils.OtherMapUtils
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import java.util.concurrent.TimeUnit

class BatteryMapActivity : TransBaseActivity() {

    companion object {
        /**
         * Starts the screen with a bare intent and passes no data; onCreate reads the services
         * from the BatteryServiceListBeanUtils singleton.
         */
        fun start(activity: android.app.Activity) {
            activity.startActivity(android.content.Intent(activity, BatteryMapActivity::class.java))
        }
    }

    /**
     * Null until onCreate fills it; while it is null or empty, no markers are added and the camera
     * does not move.
     */
    private var services: List<BrService>? = null

    /**
     * Holds the marker whose tag the navigation helpers read. It is internal so other classes in
     * this module can reach it, and it stays null until addMarkers selects a marker.
     */
    internal var selectedMarker: Marker? = null

    private fun initClick() {
        // Back and navigation clicks pass through throttleFirst, so only the first click in each
        // one-second window reaches the handler; stream errors go to the second consumer.
        RxView.clicks(findViewById<ImageView>(R.id.iv_back))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(BatteryMapActivityInitClick1(this), BatteryMapActivityInitClick2)
        RxView.clicks(findViewById<TextView>(R.id.tv_navigation_icon))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(BatteryMapActivityInitClick3(this), BatteryMapActivityInitClick4)
    }

    internal fun showMapChooser() {
        // The dialog is shown under the activity's simple class name, the same tag onCreate looks
        // up to give a restored dialog a new listener; the items appear in the order added below.
        SelectedBottomListDialog.SelectedBottomListDialogBuilder.newBuilder()
            .setItems(
                mutableListOf<String>().apply {
                    add(ResUtil.getString(this@BatteryMapActivity, R.string.br_gao_de_map))
                    add(ResUtil.getString(this@BatteryMapActivity, R.string.br_bai_du_map))
                }
            )
            .setOnClickListener(BatteryMapActivityShowGoOtherMap1(this))
            .build()
            .show(supportFragmentManager, this::class.java.simpleName)
    }

    internal fun navigateWithFirstMap() {
        // Does nothing when no marker is selected, when its tag is not a BrService or when the
        // service has no location; coordinates are sent as strings and a missing name as an empty
        // string.
        val service = (selectedMarker?.tag as? BrService)
        // The service@ label lets the inner block, where this is the location, still reach the
        // service's name.
        service?.run service@{
            this.location?.run {
                OtherMapUtils.openFirstMapNavigation(
                    this@BatteryMapActivity,
                    OtherMapUtils.Method.DRIVE,
                    this.latitude.toString(),
                    this.longitude.toString(),
                    this@service.name ?: ""
                )
            }
        }
    }

    internal fun navigateWithSecondMap() {
        // Makes the same checks and passes the same arguments as navigateWithFirstMap, but goes
        // through the second map method.
        val service = (selectedMarker?.tag as? BrService)
        service?.run service@{
            this.location?.run {
                OtherMapUtils.openSecondMapNavigation(
                    this@BatteryMapActivity,
                    OtherMapUtils.Method.DRIVE,
                    this.latitude.toString(),
                    this.longitude.toString(),
                    this@service.name ?: ""
                )
            }
        }
    }

    private fun addMarkers() {
        // Services without a location get no marker. Each marker's tag holds its BrService, and
        // the anchor (0.5, 1) puts the icon's bottom centre on the coordinate.
        services?.forEachIndexed { index, brService ->
            brService.location?.toTencentMapLatLng()?.let {
                val markerOptions = MarkerOptions(it)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.br_planet_resource_normal_icon))
                    .anchor(0.5f, 1f)
                val marker = getMap().addMarker(markerOptions)
                marker.tag = brService
                // Only list index 0 is preselected, so if the first service has no location, no
                // marker is selected and the name and address texts stay unchanged.
                if (index == 0) {
                    selectedMarker = marker
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.br_planet_resource_selected_icon))
                    findViewById<TextView>(R.id.tv_location_name).text = brService.name
                    findViewById<TextView>(R.id.tv_location_desc).text = brService.address
                }
            }
        }
    }

    private fun moveCameraToServices() {
        // Uses only services that have coordinates; with none, the camera stays where it is.
        services?.mapNotNull {
            it.location?.toTencentMapLatLng()
        }?.takeIf { it.isNotEmpty() }?.let {
            // With a single point, the camera centres on it at zoom level 13, animated over 300
            // ms.
            if (it.size == 1) {
                val update = CameraUpdateFactory.newLatLngZoom(
                    it[0], 13f
                )
                getMap().animateCamera(
                    update,
                    300, null
                )
            } else {
                // With several points, the camera fits their bounds. A third of the screen width
                // is passed for the first two paddings and (heightPixels − 120) / 3 for the last
                // two; on a 1080 × 2340 screen that gives 360 and 740 pixels.
                val build = LatLngBounds.Builder().include(it).build()
                val dm = resources.displayMetrics
                val height = (dm.heightPixels - 120) / 3
                val width = dm.widthPixels / 3
                val update = CameraUpdateFactory.newLatLngBoundsRect(build, width, width, height, height)

                getMap().animateCamera(
                    update,
                    300, null
                )
            }
        }
    }

    internal fun getMap(): TencentMap {
        // Looks the MapView up on every call, so it works only after setContentView has run.
        return findViewById<MapView>(R.id.mapView).map
    }

    private fun initMap() {
        getMap().apply {
            // Marker clicks go to BatteryMapActivityInitMapListener1, which is given this
            // activity.
            setOnMarkerClickListener(BatteryMapActivityInitMapListener1(this@BatteryMapActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.br_fragment_battery_map_layout)

        // Must come before addMarkers and moveCameraToServices, because both read this list.
        services = BatteryServiceListBeanUtils.getInstance().getServiceList()
        initClick()
        initMap()
        // A map chooser restored with the screen gets its listener again.
        (supportFragmentManager.findFragmentByTag(this::class.java.simpleName) as? SelectedBottomListDialog)?.listener =
            BatteryMapActivityShowGoOtherMap1(this)

        addMarkers()
        moveCameraToServices()
    }

    override fun onDestroy() {
        // Each lifecycle override forwards the event to the MapView before calling super.
        findViewById<MapView>(R.id.mapView).onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        findViewById<MapView>(R.id.mapView).onPause()
        super.onPause()
    }

    override fun onRestart() {
        findViewById<MapView>(R.id.mapView).onRestart()
        super.onRestart()
    }

    override fun onResume() {
        findViewById<MapView>(R.id.mapView).onResume()
        super.onResume()
    }

    override fun onStart() {
        findViewById<MapView>(R.id.mapView).onStart()
        super.onStart()
    }

    override fun onStop() {
        findViewById<MapView>(R.id.mapView).onStop()
        super.onStop()
    }

}
