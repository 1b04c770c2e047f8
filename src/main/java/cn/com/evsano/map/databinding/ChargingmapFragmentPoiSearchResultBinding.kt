package cn.com.evsano.map.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.evsano.map.R

/** Binding of layout chargingmap_fragment_poi_search_result (no variables). */
class ChargingmapFragmentPoiSearchResultBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val aroundTab: TextView = root.findViewById(R.id.around_tab)
    @JvmField val chasersTab: TextView = root.findViewById(R.id.chasers_tab)
    @JvmField val scrollView: NestedScrollView = root.findViewById(R.id.scroll_view)
    @JvmField val aroundTitle: TextView = root.findViewById(R.id.around_title)
    @JvmField val aroundList: LinearLayout = root.findViewById(R.id.around_list)
    @JvmField val chasersTitle: TextView = root.findViewById(R.id.chasers_title)
    @JvmField val rangeLayout: LinearLayout = root.findViewById(R.id.range_layout)
    @JvmField val rangeCount: TextView = root.findViewById(R.id.range_count)
    @JvmField val chasersList: LinearLayout = root.findViewById(R.id.chasers_list)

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
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ChargingmapFragmentPoiSearchResultBinding =
            DataBindingUtil.inflate(inflater, R.layout.chargingmap_fragment_poi_search_result, parent, attach)
    }
}
