package cn.com.evsano.map.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.view.widget.BottomSheetLayout
import cn.com.evsano.chargingmap.view.widget.FavoriteView
import cn.com.evsano.chargingmap.view.widget.MapDragView
import cn.com.evsano.chargingmap.view.widget.RecommendPanel
import cn.com.evsano.map.R
import com.tencent.tencentmap.mapsdk.maps.MapView

/** Binding of layout activity_map (no variables). */
class ActivityMapBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val mapView: MapView = root.findViewById(R.id.map_view)
    @JvmField val search: TextView = root.findViewById(R.id.search)
    @JvmField val filter: TextView = root.findViewById(R.id.filter)
    @JvmField val vehicle: TextView = root.findViewById(R.id.vehicle)
    @JvmField val sort: TextView = root.findViewById(R.id.sort)
    @JvmField val sortArrow: ImageView = root.findViewById(R.id.sort_arrow)
    @JvmField val versionTip: TextView = root.findViewById(R.id.version_tip)
    @JvmField val filterConditionContainer: LinearLayout = root.findViewById(R.id.filter_condition_container)
    @JvmField val filterList: RecyclerView = root.findViewById(R.id.filter_list)
    @JvmField val loading: ProgressBar = root.findViewById(R.id.loading)
    @JvmField val dragView: MapDragView = root.findViewById(R.id.drag_view)
    @JvmField val cardName: TextView = root.findViewById(R.id.card_name)
    @JvmField val cardDetail: TextView = root.findViewById(R.id.card_detail)
    @JvmField val favoriteView: FavoriteView = root.findViewById(R.id.favorite_view)
    @JvmField val cardMore: TextView = root.findViewById(R.id.card_more)
    @JvmField val cardBatteries: TextView = root.findViewById(R.id.card_batteries)
    @JvmField val bottomSheet: BottomSheetLayout = root.findViewById(R.id.bottom_sheet)
    @JvmField val recommendPanel: RecommendPanel = root.findViewById(R.id.recommend_panel)
    @JvmField val recommendProgress: ProgressBar = root.findViewById(R.id.recommend_progress)
    @JvmField val recommendResourceList: RecyclerView = root.findViewById(R.id.recommend_resource_list)

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
