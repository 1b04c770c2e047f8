package cn.com.evsano.map.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.R

/** Binding of layout activity_battery_list (no variables). */
class ActivityBatteryListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val titleBar: CommonNavigationBarView = root.findViewById(R.id.title_bar)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
