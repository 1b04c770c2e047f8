package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.chargingpile.data.model.NaviParaOption

/** A place on the map: its name and address, and a button that navigates there. */
class MapPoiInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface NavigationListener {
        fun navigate(option: NaviParaOption)
    }

    /** A place; lat and lng are numbers as text. */
    class Poi(@JvmField val name: String?, @JvmField val address: String?, @JvmField val lat: String?, @JvmField val lng: String?)

    @JvmField
    var navigationListener: NavigationListener? = null

    @JvmField
    var poi: Poi? = null

    private val nameView = TextView(context)
    private val addressView = TextView(context)
    val naviButton = Button(context).apply { text = "导航" }

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(addressView)
        addView(naviButton)
        naviButton.setOnClickListener(`MapPoiInfoView$2`(this))
    }

    fun bind(poi: Poi) {
        this.poi = poi
        nameView.text = poi.name
        addressView.text = poi.address
    }
}
