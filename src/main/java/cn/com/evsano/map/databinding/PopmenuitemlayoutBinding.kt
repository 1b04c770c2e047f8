package cn.com.evsano.map.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cn.com.evsano.map.R

/** Binding of layout popmenuitemlayout (no variables): one menu row's title. */
class PopmenuitemlayoutBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val title: TextView = root.findViewById(R.id.popmenu_title)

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
