package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.chargingmap.view.common.DistanceUtil
import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import cn.com.evsano.chargingpile.data.model.NaviParaOption
import cn.com.evsano.map.R
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * The short card of a swap station in its detail panel: name, address, distance from the user,
 * and a navigation button that hands the station to the navigation listener.
 */
class SimpleSwapCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nameView: TextView
    private val addressView: TextView
    private val distanceView: TextView
    private var naviListener: ChooseNaviDialog.OnNaviRequestListener? = null
    var data: SimpleMapCardData? = null
        private set

    init {
        orientation = VERTICAL
        inflate(context, R.layout.chargingmap_view_simple_swap_card, this)
        nameView = findViewById(R.id.simple_card_name)
        addressView = findViewById(R.id.simple_card_address)
        distanceView = findViewById(R.id.simple_card_distance)
        findViewById<TextView>(R.id.simple_card_navi).setOnClickListener {
            val card = data ?: return@setOnClickListener
            naviListener?.onNaviRequest(NaviParaOption().endName(card.name).endPoint(locationOf(card)).also { it.mAddress = card.address })
        }
    }

    fun setNaviListener(listener: ChooseNaviDialog.OnNaviRequestListener) {
        naviListener = listener
    }

    /** Shows the card; tag is kept as the view's tag for the click that follows. */
    fun bindData(card: SimpleMapCardData, userPosition: LatLng, tag: Int) {
        data = card
        this.tag = tag
        nameView.text = card.name
        addressView.text = card.address
        val end = locationOf(card)
        distanceView.text = if (end == null) "" else {
            val meters = FloatArray(1)
            Location.distanceBetween(userPosition.latitude, userPosition.longitude, end.latitude, end.longitude, meters)
            DistanceUtil.formatDistance(meters[0])
        }
    }

    /** The card's location "longitude,latitude" as a point; null when it is missing or malformed. */
    private fun locationOf(card: SimpleMapCardData): LatLng? {
        val parts = card.location?.split(",") ?: return null
        val lng = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val lat = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }
}
