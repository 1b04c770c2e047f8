package cn.com.evsano.map.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.view.common.ChargingMapCardLoadingView
import cn.com.evsano.chargingmap.view.common.ExpandableCardLayout
import cn.com.evsano.chargingmap.view.common.ResourceTipsView
import cn.com.evsano.map.R

/** Binding of layout chargingmap_view_power_swap_card (no variables); used by the swap card and its clone card. */
class ChargingmapViewPowerSwapCardBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val cardLayout: ExpandableCardLayout = root.findViewById(R.id.card_layout)
    @JvmField val cardHeader: LinearLayout = root.findViewById(R.id.card_header)
    @JvmField val cardName: TextView = root.findViewById(R.id.card_name)
    @JvmField val cardFavorite: TextView = root.findViewById(R.id.card_favorite)
    @JvmField val cardClose: TextView = root.findViewById(R.id.card_close)
    @JvmField val cardAddress: TextView = root.findViewById(R.id.card_address)
    @JvmField val cardNavBack: TextView = root.findViewById(R.id.card_nav_back)
    @JvmField val cardDetail: TextView = root.findViewById(R.id.card_detail)
    @JvmField val cardScan: TextView = root.findViewById(R.id.card_scan)
    @JvmField val cardReset: TextView = root.findViewById(R.id.card_reset)
    @JvmField val cardAction: TextView = root.findViewById(R.id.card_action)
    @JvmField val cardTips: ResourceTipsView = root.findViewById(R.id.card_tips)
    @JvmField val cardDesc: TextView = root.findViewById(R.id.card_desc)
    @JvmField val cardOpeningHours: RecyclerView = root.findViewById(R.id.card_opening_hours)
    @JvmField val cardLoading: ChargingMapCardLoadingView = root.findViewById(R.id.card_loading)

    init {
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() { requestRebind() }
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ChargingmapViewPowerSwapCardBinding =
            DataBindingUtil.inflate(inflater, R.layout.chargingmap_view_power_swap_card, parent, attach)
    }
}
