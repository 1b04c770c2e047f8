package cn.com.evsano.map.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import cn.com.evsano.map.R

/** Binding of layout unfinished_orderlayout (no variables). */
class UnfinishedOrderlayoutBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val cardview: CardView = root as CardView
    @JvmField val unfinishedOrderDescription: TextView = root.findViewById(R.id.unfinished_order_description)
    @JvmField val unfinishedOrderStatus: TextView = root.findViewById(R.id.unfinished_order_status)

    init {
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() { requestRebind() }
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
