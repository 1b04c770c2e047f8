package cn.com.evsano.map.android.clustering

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/**
 * Draws items on the map, merging those that fall into one screen cell (cellPx square) into one cluster marker.
 * A tap on an item's marker goes to the [OnClusterItemClickListener]; a tap on a cluster zooms in on it.
 */
class ClusterManager<T : ClusterItem>(private val map: TencentMap, private val cellPx: Int) : TencentMap.OnMarkerClickListener {
    interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    private val items = mutableListOf<T>()
    private val markers = mutableMapOf<Marker, List<T>>()
    private var itemClickListener: OnClusterItemClickListener<T>? = null

    init {
        map.setOnMarkerClickListener(this)
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun addItems(newItems: Collection<T>) {
        items.addAll(newItems.filter { it.position != null })
    }

    fun clearItems() {
        items.clear()
    }

    /** The marker drawn for this item alone, or null while it is part of a cluster. */
    fun markerOf(item: T): Marker? = markers.entries.firstOrNull { it.value.size == 1 && it.value[0] === item }?.key

    /** Redraws: removes the old markers and adds one per occupied screen cell at the camera's current zoom. */
    fun cluster() {
        markers.keys.toList().forEach { it.remove() }
        markers.clear()
        val cells = linkedMapOf<Pair<Int, Int>, MutableList<T>>()
        for (item in items) {
            val point = map.projection.toScreenLocation(item.position!!)
            cells.getOrPut(Pair(Math.floorDiv(point.x, cellPx), Math.floorDiv(point.y, cellPx))) { mutableListOf() }.add(item)
        }
        for (group in cells.values) {
            val center = LatLng(group.map { it.position!!.latitude }.average(), group.map { it.position!!.longitude }.average())
            val marker = map.addMarker(MarkerOptions(if (group.size == 1) group[0].position!! else center).tag(group.size))
            markers[marker] = group
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val group = markers[marker] ?: return false
        if (group.size == 1) {
            return itemClickListener?.onClusterItemClick(group[0]) ?: false
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, map.cameraPosition.zoom + 2))
        cluster()
        return true
    }
}
