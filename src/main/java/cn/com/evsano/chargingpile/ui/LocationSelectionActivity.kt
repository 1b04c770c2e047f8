package cn.com.evsano.chargingpile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.viewmodel.LocationSelectionVIewModel
import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.data.model.NaviParaOption
import cn.com.evsano.map.R
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.calrario.journey.helpers.MapViewHelper
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/**
 * Picking a charger's place on the map: the chargers already within the server's radius are marked; a tap on the
 * map picks the place and shows its address; confirm hands it back.
 */
class LocationSelectionActivity : AppCompatActivity() {
    val viewModel by lazy { ViewModelProviders.of(this).get(LocationSelectionVIewModel::class.java) }
    private val iconGenerator by lazy(IconGeneratorProvider(this))
    private val locationManager by lazy(LocationManagerProvider(this))
    private lateinit var map: TencentMap
    private val markers = mutableListOf<Marker>()
    private var picked: LatLng? = null
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_location_selection)
        map = findViewById<MapView>(R.id.location_map).map
        lifecycle.addObserver(MapViewHelper(this, findViewById<MapView>(R.id.location_map)))
        locationManager.getLastKnownLocation()?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f))
        }
        map.setOnMapClickListener(object : TencentMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) = pick(latLng)
        })
        val poiView = findViewById<MapPoiInfoView>(R.id.location_poi)
        poiView.navigationListener = object : MapPoiInfoView.NavigationListener {
            override fun navigate(option: NaviParaOption) {
                val dialog = ChooseNaviDialog(this@LocationSelectionActivity)
                if (dialog.hasNaviApps(true)) {
                    dialog.setNaviParaOption(option)
                    dialog.show()
                }
            }
        }
        findViewById<View>(R.id.location_confirm).setOnClickListener {
            val place = picked ?: return@setOnClickListener
            setResult(RESULT_OK, Intent().putExtra(EXTRA_LATITUDE, place.latitude)
                .putExtra(EXTRA_LONGITUDE, place.longitude).putExtra(EXTRA_ADDRESS, address))
            finish()
        }
        @Suppress("UNCHECKED_CAST")
        (viewModel.getVpcAddPowerAroundDistance() as LiveData<Int>).observe(this, AroundAndRecommendObserver(this))
    }

    private fun pick(latLng: LatLng) {
        picked = latLng
        viewModel.getAddress(latLng.latitude, latLng.longitude).observe(this, Observer { components ->
            address = components?.values?.joinToString("")
            findViewById<MapPoiInfoView>(R.id.location_poi).bind(
                MapPoiInfoView.Poi(address, address, latLng.latitude.toString(), latLng.longitude.toString()))
        })
        refreshMarkers()
    }

    /** Marks the chargers within the radius around the picked place (or the map's centre). */
    fun refreshMarkers() {
        val radius = viewModel.radius.value ?: return
        val center = picked ?: map.cameraPosition.target
        viewModel.getAroundAndRecommendResource(radius, center).observe(this, Observer { resources ->
            markers.forEach { it.remove() }
            markers.clear()
            resources.orEmpty().forEach { data ->
                val position = data.getPosition() ?: return@forEach
                markers += map.addMarker(MarkerOptions(position).tag(data)).also {
                    it.setIcon(BitmapDescriptor(iconGenerator.makeIcon(data.name)))
                }
            }
        })
    }

    companion object {
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        const val EXTRA_ADDRESS = "address"
    }
}
