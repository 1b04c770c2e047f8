package cn.com.evsano.chargingpile

import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.map.android.clustering.ClusterItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/** A map resource as a cluster item: drawn at the resource's position. */
class ItemMarker(val data: MarkerManager.MarkerData) : ClusterItem {
    override val position: LatLng? get() = data.getPosition()
}
