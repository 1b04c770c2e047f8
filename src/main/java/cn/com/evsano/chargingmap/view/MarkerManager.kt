package cn.com.evsano.chargingmap.view

import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingpile.ItemMarker
import cn.com.evsano.map.android.clustering.ClusterManager
import com.google.gson.annotations.SerializedName
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.io.Serializable

/**
 * The map's resource markers: draws the resources through the cluster manager and keeps the selection (the
 * tapped item's own marker, hidden, and the highlighted marker drawn in its place).
 */
class MarkerManager(private val map: TencentMap, val clusterManager: ClusterManager<ItemMarker>) {

    /** One resource on the map as the server sends it; location is "longitude,latitude". */
    open class MarkerData : Serializable {
        @SerializedName("power")
        private var power: Power? = null
        @SerializedName("name")
        var name: String? = null
        @SerializedName("location")
        var location: String? = null
        @SerializedName("distance")
        var distance: String? = null
        var isRecommend = false

        fun getPower(): Power? = power

        fun getPosition(): LatLng? {
            val parts = location?.split(",") ?: return null
            return try {
                LatLng(parts[1].trim().toDouble(), parts[0].trim().toDouble())
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The resource behind a marker: its id and kind. */
    class Power(@SerializedName("id") private val id: String?, @SerializedName("resource_type") private val resourceType: ResourceType?) : Serializable {
        fun getId(): String? = id
        fun getResourceType(): ResourceType? = resourceType
    }

    var selectedMarker: Marker? = null
        private set
    var currentMarker: Marker? = null
        private set

    /** Shows these resources instead of the ones shown before; the selection is dropped. */
    fun setMarkers(data: List<MarkerData>) {
        reset()
        clusterManager.clearItems()
        clusterManager.addItems(data.map { ItemMarker(it) })
        clusterManager.cluster()
    }

    /** Selects the item: its marker is hidden and a highlighted marker is drawn at its place. */
    fun select(item: ItemMarker) {
        reset()
        val position = item.position ?: return
        selectedMarker = clusterManager.markerOf(item)?.also { it.isVisible = false }
        currentMarker = map.addMarker(MarkerOptions(position).tag(item))
    }

    /** Drops the selection: the highlighted marker goes, the item's marker shows again. */
    fun reset() {
        currentMarker?.remove()
        selectedMarker?.isVisible = true
        currentMarker = null
        selectedMarker = null
    }
}
