package cn.com.evsano.im.teamtravel.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import cn.com.evsano.account.AccountManager
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.bean.MemberListResponse
import com.bumptech.glide.Glide
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The team map: a marker per member, the signed-in member as an avatar marker; a tap on a marker goes to the screen
 * (TravelOnMarkClickListener) as "myself" or as another member.
 */
class TravelMapFragment : Fragment() {
    private var avatarMarker: Marker? = null
    private var avatarBgMarker: Marker? = null
    lateinit var mapView: MapView
        private set
    private lateinit var cluster: TravelClusterManager
    private var members: List<MemberListResponse> = emptyList()
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapView = MapView(requireContext())
        cluster = TravelClusterManager(mapView.map)
        cluster.listener = TravelMapMarkerClickListener(this)
        return mapView
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    fun setMembers(list: List<MemberListResponse>) {
        disposable?.dispose()
        disposable = Observable.just(list).subscribe(TravelMapDataConsumer(this))
    }

    fun handleInitData(list: List<*>) {
        val me = AccountManager.getInstance().accountId
        members = list.filterIsInstance<MemberListResponse>()
        cluster.setItems(members.filter { it.accountId != me })
        members.firstOrNull { it.accountId == me }?.let { showMyself(it) }
    }

    private fun showMyself(member: MemberListResponse) {
        avatarMarker?.remove()
        avatarBgMarker?.remove()
        val position = LatLng(member.latitude, member.longitude)
        avatarBgMarker = mapView.map.addMarker(MarkerOptions(position).tag(member.accountId))
        avatarMarker = mapView.map.addMarker(MarkerOptions(position).tag(member.accountId))
        val view = layoutInflater.inflate(R.layout.teamup_map_avatar_marker, null)
        val viewBg = layoutInflater.inflate(R.layout.teamup_map_avatar_marker_bg, null)
        Glide.with(requireContext()).load(member.headImageUrl)
            .listener(TravelMapIconRequestListener(this, view, viewBg))
            .into(view.findViewById<ImageView>(R.id.ivMemberAvatar))
    }

    fun handleClusterMarkerClick(tag: String) {
        val member = members.firstOrNull { it.accountId == tag } ?: return
        val name = if (member.teamAlias.isNullOrEmpty()) member.imUser?.nick else member.teamAlias
        val info = TeamMemberMarkerInfo(tag, name, member.latitude, member.longitude)
        val listener = activity as? TravelOnMarkClickListener ?: return
        if (tag == AccountManager.getInstance().accountId) listener.onClickMyself(info) else listener.onClickMember(info)
    }

    companion object {
        @JvmStatic
        fun getAvatarMarker(fragment: TravelMapFragment): Marker = fragment.avatarMarker!!

        @JvmStatic
        fun getAvatarBgMarker(fragment: TravelMapFragment): Marker = fragment.avatarBgMarker!!
    }
}
