package cn.com.evsano.map.databinding

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import cn.com.evsano.chargingmap.data.MapResourceFilterItemData
import cn.com.evsano.chargingmap.viewmodel.RoutPlanningFilterActivityViewModel
import cn.com.evsano.chargingmap.viewmodel.RoutPlanningFilterActivityViewModel.FilterMode
import cn.com.evsano.chargingpile.ui.GroupTagFlowView
import cn.com.evsano.chargingpile.ui.TagFlowView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.BR
import cn.com.evsano.map.R

/**
 * Binding of layout route_planning_filter_activity, variable viewModel: the resource-kind and full-charge tag rows
 * come from the view model's tag lists, the full-charge mode row from its mode, the switches, the consumption
 * figure and the confirm button's state from its LiveData; the custom consumption field writes back.
 */
class RoutePlanningFilterActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, FIELDS) {
    @JvmField val constraintFilterLayout: ConstraintLayout = root.findViewById(R.id.constraint_filter_layout)
    @JvmField val titleBar: CommonNavigationBarView = root.findViewById(R.id.title_bar)
    @JvmField val resourceTypeTagView: TagFlowView = root.findViewById(R.id.resource_type_tag_view)
    @JvmField val fullPowerModeTagView: GroupTagFlowView = root.findViewById(R.id.full_power_mode_tag_view)
    @JvmField val fullPowerTagView: GroupTagFlowView = root.findViewById(R.id.full_power_tag_view)
    @JvmField val startSocTagView: GroupTagFlowView = root.findViewById(R.id.start_soc_tag_view)
    @JvmField val powerConsumptionTagView: GroupTagFlowView = root.findViewById(R.id.power_consumption_tag_view)
    @JvmField val energyConsumption: TextView = root.findViewById(R.id.energy_consumption)
    @JvmField val customConsumption: EditText = root.findViewById(R.id.custom_consumption)
    @JvmField val optionSwitchView: ImageView = root.findViewById(R.id.option_switch_view)
    @JvmField val inputSwitchView: ImageView = root.findViewById(R.id.input_switch_view)
    @JvmField val confirmButton: Button = root.findViewById(R.id.confirm_button)

    private var viewModel: RoutPlanningFilterActivityViewModel? = null
    private var dirtyFlags = 0L

    init {
        setRootTag(root)
        customConsumption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel?.getCustomEnergyConsumption()?.value = s?.toString()?.toIntOrNull()
            }
        })
        invalidateAll()
    }

    fun setViewModel(value: RoutPlanningFilterActivityViewModel?) {
        viewModel = value
        val sources: List<LiveData<*>?> = listOf(
            value?.resourceTags, value?.fullPowerTags, value?.fullPowerFilterMode, value?.optionSwitchState,
            value?.inputSwitchState, value?.getEnergyConsumption(), value?.fullPowerSelected, value?.powerConsumeFilterMode
        )
        sources.forEachIndexed { id, live -> updateLiveDataRegistration(id, live) }
        synchronized(this) { dirtyFlags = ALL }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        setViewModel(value as RoutPlanningFilterActivityViewModel?)
        return true
    }

    private fun createTag(text: String, tag: Any, selected: Boolean): TextView {
        val context = root.context
        val view = TextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        view.setTextColor(context.resources.getColorStateList(R.color.plan_header_item_color_selector, null))
        view.setBackgroundResource(R.drawable.feedback_tag_bg_selector)
        view.minWidth = context.resources.getDimensionPixelSize(R.dimen.map_resource_filter_tag_min_width)
        val h = context.resources.getDimensionPixelSize(R.dimen.map_resource_filter_tag_left_padding)
        val v = context.resources.getDimensionPixelSize(R.dimen.map_resource_filter_tag_top_padding)
        view.setPadding(h, v, h, v)
        view.gravity = Gravity.CENTER
        view.text = text
        view.tag = tag
        view.isSelected = selected
        return view
    }

    private fun bindTags(row: TagFlowView, tags: List<MapResourceFilterItemData>?) {
        row.removeAllViews()
        tags?.forEach { item ->
            val view = createTag(item.tagName, item, item.isRecord)
            row.addView(view)
            if (item.isRecord && row is GroupTagFlowView) row.selectedChildView?.add(view)
        }
    }

    override fun executeBindings() {
        val dirty = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val vm = viewModel ?: return
        fun changed(id: Int) = dirty and (1L shl id) != 0L
        if (changed(RESOURCE_TAGS)) bindTags(resourceTypeTagView, vm.resourceTags.value)
        if (changed(FULL_POWER_TAGS)) bindTags(fullPowerTagView, vm.fullPowerTags.value)
        if (changed(FULL_POWER_MODE)) {
            val custom = vm.fullPowerFilterMode.value == FilterMode.CUSTOM
            fullPowerModeTagView.removeAllViews()
            val vehicle = createTag(root.context.getString(R.string.chargingmap_filter_vehicle_full), 0, !custom)
            val own = createTag(root.context.getString(R.string.chargingmap_filter_custom), 1, custom)
            fullPowerModeTagView.addView(vehicle)
            fullPowerModeTagView.addView(own)
            fullPowerModeTagView.selectedChildView?.add(if (custom) own else vehicle)
            fullPowerTagView.visibility = if (custom) View.VISIBLE else View.GONE
        }
        if (changed(OPTION_SWITCH)) optionSwitchView.isSelected = vm.optionSwitchState.value == true
        if (changed(INPUT_SWITCH) || changed(CONSUME_MODE)) {
            customConsumption.visibility =
                if (vm.inputSwitchState.value == false || vm.powerConsumeFilterMode.value == FilterMode.CUSTOM) View.VISIBLE else View.GONE
            inputSwitchView.isSelected = vm.inputSwitchState.value == true
        }
        if (changed(ENERGY)) energyConsumption.text =
            vm.getEnergyConsumption().value?.let { root.context.getString(R.string.chargingmap_energy_consumption, it) } ?: ""
        if (changed(FULL_POWER_SELECTED)) confirmButton.isEnabled = vm.fullPowerSelected.value != false
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = ALL }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId !in 0 until FIELDS) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    private companion object {
        const val RESOURCE_TAGS = 0
        const val FULL_POWER_TAGS = 1
        const val FULL_POWER_MODE = 2
        const val OPTION_SWITCH = 3
        const val INPUT_SWITCH = 4
        const val ENERGY = 5
        const val FULL_POWER_SELECTED = 6
        const val CONSUME_MODE = 7
        const val FIELDS = 8
        const val ALL = (1L shl FIELDS) - 1
    }
}
