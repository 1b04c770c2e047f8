package cn.com.evsano.map.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.map.BR
import cn.com.evsano.map.R

/** Binding of layout battery_list_item: one battery's capacity, series and charge. */
class BatteryListItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val batteryCapacity: TextView = root.findViewById(R.id.battery_capacity)
    @JvmField val batterySeries: TextView = root.findViewById(R.id.battery_series)
    @JvmField val batterySoc: TextView = root.findViewById(R.id.battery_soc)
    private var dirty = true

    var battery: PowerSwapInfo.Battery? = null
        set(value) {
            field = value
            synchronized(this) { dirty = true }
            notifyPropertyChanged(BR.battery)
            requestRebind()
        }

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.battery) return false
        battery = value as PowerSwapInfo.Battery?
        return true
    }

    override fun executeBindings() {
        synchronized(this) { if (!dirty) return; dirty = false }
        val item = battery
        batteryCapacity.text = item?.batteryCapacity
        batterySeries.text = item?.batteryCapSeries?.desc ?: item?.batteryCapSeries?.series
        batterySoc.text = item?.currentSoc?.let { root.context.getString(R.string.chargingmap_battery_soc, String.format("%.0f", it)) }
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
