package cn.com.evsano.im.teamtravel.map

import cn.com.evsano.im.teamtravel.bean.MemberListResponse
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

/** The members' markers on the team map, tagged with their account ids; a tap on one reports its tag. */
class TravelClusterManager(private val map: TencentMap) : TencentMap.OnMarkerClickListener {
    interface OnCommonMarkerListener {
        fun onCommonMarkerClick(tag: String)
    }

    var listener: OnCommonMarkerListener? = null
    private val markers = ArrayList<Marker>()

    init {
        map.setOnMarkerClickListener(this)
    }

    fun setItems(members: List<MemberListResponse>) {
        markers.forEach { it.remove() }
        markers.clear()
        members.filter { it.accountId != null }.forEach {
            markers += map.addMarker(MarkerOptions(LatLng(it.latitude, it.longitude)).tag(it.accountId))
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? String)?.let { listener?.onCommonMarkerClick(it) }
        return true
    }
}

/** What a tap on a member's marker tells. */
class TeamMemberMarkerInfo(val accountId: String, val name: String?, val latitude: Double, val longitude: Double)
