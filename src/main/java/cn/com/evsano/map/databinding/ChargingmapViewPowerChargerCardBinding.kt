package cn.com.evsano.map.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.evsano.chargingmap.view.common.ChargingMapCardLoadingView
import cn.com.evsano.chargingmap.view.common.ExpandableCardLayout
import cn.com.evsano.chargingmap.view.common.ResourceTipsView
import cn.com.evsano.map.R

/** Binding of layout chargingmap_view_power_charger_card (no variables). */
class ChargingmapViewPowerChargerCardBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val detailPanel: ExpandableCardLayout = root.findViewById(R.id.detail_panel)
    @JvmField val cardPrimary: LinearLayout = root.findViewById(R.id.card_primary)
    @JvmField val cardName: TextView = root.findViewById(R.id.card_name)
    @JvmField val cardClose: TextView = root.findViewById(R.id.card_close)
    @JvmField val cardAddress: TextView = root.findViewById(R.id.card_address)
    @JvmField val cardCommentsEntry: TextView = root.findViewById(R.id.card_comments_entry)
    @JvmField val cardLocation: TextView = root.findViewById(R.id.card_location)
    @JvmField val cardScan: TextView = root.findViewById(R.id.card_scan)
    @JvmField val cardV2g: TextView = root.findViewById(R.id.card_v2g)
    @JvmField val cardAction: TextView = root.findViewById(R.id.card_action)
    @JvmField val scrollView: NestedScrollView = root.findViewById(R.id.scroll_view)
    @JvmField val cardTips: ResourceTipsView = root.findViewById(R.id.card_tips)
    @JvmField val mapResourceDetailComments: TextView = root.findViewById(R.id.map_resource_detail_comments)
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
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ChargingmapViewPowerChargerCardBinding =
            DataBindingUtil.inflate(inflater, R.layout.chargingmap_view_power_charger_card, parent, attach)
    }
}
