/*
 * Forwards a marker tap from the cluster manager to the map activity and passes the activity's
 * Boolean result back unchanged.
 */
package cn.com.evsano.chargingmap.view

import cn.com.evsano.chargingpile.ItemMarker
import cn.com.evsano.map.android.clustering.ClusterManager

/**
 * 地图Activity聚合点击监听
 */
class ClusterItemClickListener(private val activity: MapActivity) : ClusterManager.OnClusterItemClickListener<ItemMarker> {

    override fun onClusterItemClick(item: ItemMarker): Boolean {
        return activity.onClusterItemClicked(item)
    }

}
