package cn.com.evsano.map.databinding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import cn.com.evsano.map.BR
import cn.com.evsano.map.R

/**
 * Binding of layout chargingmap_view_map_resource_filter_power_item: the seek bar shows `range`, the text above
 * it `powerDesc` (both LiveData, followed while a lifecycle owner is set).
 */
class ChargingmapViewMapResourceFilterPowerItemBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 2) {
    @JvmField val powerDescText: TextView = root.findViewById(R.id.power_desc)
    @JvmField val seekbarProgress: SeekBar = root.findViewById(R.id.seekbar_progress)
    @JvmField val minium: TextView = root.findViewById(R.id.minium)
    @JvmField val max: TextView = root.findViewById(R.id.max)

    private var dirtyFlags = 0L

    var range: LiveData<Int>? = null
        set(value) {
            updateLiveDataRegistration(RANGE, value)
            field = value
            markDirty(1L shl RANGE, BR.range)
        }

    var powerDesc: LiveData<String>? = null
        set(value) {
            updateLiveDataRegistration(POWER_DESC, value)
            field = value
            markDirty(1L shl POWER_DESC, BR.powerDesc)
        }

    init {
        setRootTag(root)
        invalidateAll()
    }

    private fun markDirty(flag: Long, brId: Int) {
        synchronized(this) { dirtyFlags = dirtyFlags or flag }
        notifyPropertyChanged(brId)
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        BR.range -> { range = value as LiveData<Int>?; true }
        BR.powerDesc -> { powerDesc = value as LiveData<String>?; true }
        else -> false
    }

    override fun executeBindings() {
        val dirty = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        if (dirty and (1L shl RANGE) != 0L) {
            val progress = range?.value ?: 0
            if (seekbarProgress.progress != progress) seekbarProgress.progress = progress
        }
        if (dirty and (1L shl POWER_DESC) != 0L) powerDescText.text = powerDesc?.value
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = ALL }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != RANGE && localFieldId != POWER_DESC) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    private companion object {
        const val RANGE = 0
        const val POWER_DESC = 1
        const val ALL = 3L
    }
}
