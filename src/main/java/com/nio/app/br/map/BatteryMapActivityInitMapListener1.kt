package com.nio.app.br.map

import android.widget.TextView
import com.nio.app.br.R
import com.nio.app.br.bean.response.BrService
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/** A tapped marker becomes the selected service: its icon, name and address, and the navigation target. */
class BatteryMapActivityInitMapListener1(private val activity: BatteryMapActivity) : TencentMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val service = marker.tag as? BrService ?: return false
        activity.selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.br_planet_resource_normal_icon))
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.br_planet_resource_selected_icon))
        activity.selectedMarker = marker
        activity.findViewById<TextView>(R.id.tv_location_name).text = service.name
        activity.findViewById<TextView>(R.id.tv_location_desc).text = service.address
        return true
    }
}
