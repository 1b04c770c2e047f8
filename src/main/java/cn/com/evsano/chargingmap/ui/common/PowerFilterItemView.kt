/*
 * Shows a seek bar for picking a power value in kW, with labels for its min and max ends. The
 * layout binds two LiveData values: transLiveData as the range, and a text that
 * PowerDescriptionTransform maps from progressLiveData. Bound views follow those values only when
 * a LifecycleOwner is found in the view's context chain. Seek bar events go to
 * PowerFilterSeekListener, which is given this view. setRange sizes the bar to the span between
 * min and max, and setProgress stores a value as an offset from min.
 */
package cn.com.evsano.chargingmap.ui.common

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.ChargingmapViewMapResourceFilterPowerItemBinding

class PowerFilterItemView(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    private lateinit var binding: ChargingmapViewMapResourceFilterPowerItemBinding

    internal val progressLiveData = MutableLiveData<Int>()

    private val transLiveData = MutableLiveData<Int>()

    /**
     * Recomputed when progressLiveData changes, but only while something is observing it.
     */
    private val powerDescription = Transformations.map(progressLiveData, PowerDescriptionTransform)
    internal var min: Int = 0
    private var max: Int = 120


    val progress: Int
        get() {
            return progressLiveData.value ?: 0
        }


    init {
        // Starts at 0 so progress reads 0 and the bound views have a value before the first drag.
        progressLiveData.value = 0
        transLiveData.value = 0

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.chargingmap_view_map_resource_filter_power_item,
            this,
            true
        )

        val observer = findLifecycleOwner(this)
        if (observer != null) {
            binding.lifecycleOwner = observer
        }
        binding.range = transLiveData
        binding.powerDesc = powerDescription

        binding.seekbarProgress.setOnSeekBarChangeListener(PowerFilterSeekListener(this))

        updateLabels()
    }

    private fun updateLabels() {
        binding.minium.text = "${min}kW"
        binding.max.text = "${max}kW 以上"
    }

    fun findLifecycleOwner(view: View): LifecycleOwner? {
        var context = view.context
        // A view's context may wrap the Activity, so the loop walks down the base contexts; it
        // returns null once a context is not a ContextWrapper.
        while (context is ContextWrapper) {
            if (context is LifecycleOwner) return context
            context = context.baseContext
        }
        return null
    }

    fun setRange(min: Int?, max: Int?) {
        if (max != null) this.max = max
        if (min != null) this.min = min
        // The bar counts up from 0, so its max is the span: min 30 and max 120 give 90. A null
        // argument keeps that bound's current value.
        binding.seekbarProgress.max = this.max - this.min
        // The range value goes back to 0 after each range change.
        transLiveData.value = 0
        updateLabels()
    }

    fun setProgress(progress: Int?) {
        if (progress != null) {
            // Stored relative to min: a progress of 60 with min 30 stores 30.
            transLiveData.value = progress - min
        }
    }
}
