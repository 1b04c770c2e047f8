package cn.com.evsano.map.android.clustering

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/** One point that a [ClusterManager] draws, alone or merged with its neighbours. */
interface ClusterItem {
    val position: LatLng?
}
