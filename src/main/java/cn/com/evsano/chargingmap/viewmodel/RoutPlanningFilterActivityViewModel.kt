package cn.com.evsano.chargingmap.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.com.evsano.chargingmap.data.MapResourceFilterItemData
import cn.com.evsano.chargingmap.service.model.VehicleBatteryDataModel

/**
 * The route filter: which resource kinds to stop at (at least one), the wanted full charge (unlimited, fixed
 * levels or a custom one), the energy modes (vehicle's own figures or custom), and the "only available" option.
 * The filter option map describes the whole choice; the charging filter map is what the route request sends.
 */
class RoutPlanningFilterActivityViewModel : ViewModel() {
    enum class FilterMode { CURRENT_VEHICLE, CUSTOM }

    val resourceTags = MutableLiveData<List<MapResourceFilterItemData>>()
    val fullPowerTags = MutableLiveData<List<MapResourceFilterItemData>>()
    /** The chosen full-charge tags. */
    val routeFullPower = MutableLiveData<List<MapResourceFilterItemData>>()
    val fullPowerSelected = MutableLiveData(false)
    val startSocFilterMode = MutableLiveData(FilterMode.CURRENT_VEHICLE)
    val powerConsumeFilterMode = MutableLiveData(FilterMode.CURRENT_VEHICLE)
    val fullPowerFilterMode = MutableLiveData(FilterMode.CURRENT_VEHICLE)
    val optionSwitchState = MutableLiveData(false)
    val inputSwitchState = MutableLiveData(true)
    val rememberFilter = MutableLiveData(false)
    val showKeyboard = MutableLiveData<Boolean>()
    val showCustomInput = MutableLiveData<Boolean>()
    val inputText = MutableLiveData<String>()
    val vehicleBattery = MutableLiveData<VehicleBatteryDataModel?>()
    private val energyConsumption = MutableLiveData<Int?>()
    private val customEnergyConsumption = MutableLiveData<Int?>()
    private val chargingFilterMap = HashMap<String, String>()

    private val filterModeObserver = RoutPlanningFilterModeObserver(this)
    private val customEnergyObserver = Observer<Int?> { filterModeObserver.onChanged(powerConsumeFilterMode.value) }

    init {
        powerConsumeFilterMode.observeForever(filterModeObserver)
        customEnergyConsumption.observeForever(customEnergyObserver)
    }

    override fun onCleared() {
        powerConsumeFilterMode.removeObserver(filterModeObserver)
        customEnergyConsumption.removeObserver(customEnergyObserver)
    }

    fun getFilterMode(): LiveData<FilterMode> = powerConsumeFilterMode
    fun getEnergyConsumption(): MutableLiveData<Int?> = energyConsumption
    fun getCustomEnergyConsumption(): MutableLiveData<Int?> = customEnergyConsumption
    fun getVehicleBatteryData(): LiveData<VehicleBatteryDataModel?> = vehicleBattery

    fun loadDefaultFilter() = applyMap(emptyMap())

    /** Takes the whole choice from an option map; remember tells whether a kept choice exists. */
    fun initFilterOption(options: Map<String, String>, remember: Boolean) {
        applyMap(options)
        rememberFilter.value = remember
    }

    /** Takes the choice kept from last time. */
    fun restoreFilterOption(kept: Map<String, String>) {
        applyMap(kept)
        rememberFilter.value = true
    }

    private fun applyMap(map: Map<String, String>) {
        val types = map[KEY_RESOURCE_TYPES]?.split(",")?.filter { it.isNotEmpty() }
        resourceTags.value = RESOURCE_TYPES.map { (name, id) ->
            MapResourceFilterItemData(name, id, types == null || id in types)
        }
        val power = map[KEY_FULL_POWER]?.split(",")?.filter { it.isNotEmpty() } ?: listOf(UNLIMITED)
        val tags = FULL_POWER.map { (name, id) -> MapResourceFilterItemData(name, id, id in power) }.toMutableList()
        power.filter { id -> FULL_POWER.none { it.second == id } }.forEach { tags.add(tags.size - 1, customTag(it)) }
        fullPowerTags.value = tags
        routeFullPower.value = tags.filter { it.isRecord }
        optionSwitchState.value = map[KEY_AVAILABLE_ONLY] == "1"
    }

    private fun customTag(value: String) = MapResourceFilterItemData("$value%", value, true, true)

    fun switchOption(on: Boolean) {
        optionSwitchState.value = on
    }

    /** Off means the user is typing a custom figure: the keyboard is asked for. */
    fun switchInput(on: Boolean) {
        inputSwitchState.value = on
        if (!on) showKeyboard.value = true
    }

    /** A tap on a full-charge tag: "unlimited" stands alone; the custom entry asks for a figure. */
    fun selectFullPowerTag(tag: MapResourceFilterItemData) {
        val tags = fullPowerTags.value ?: return
        if (tag.tagId == CUSTOM_ENTRY) {
            showCustomInput.value = true
            return
        }
        tag.isRecord = !tag.isRecord
        if (tag.isRecord) {
            tags.filter { it !== tag && (tag.tagId == UNLIMITED || it.tagId == UNLIMITED) }.forEach { it.isRecord = false }
        }
        fullPowerTags.value = tags
        routeFullPower.value = tags.filter { it.isRecord }
    }

    /** True when this tag is the only one chosen in its row. */
    fun isLastSelected(tag: MapResourceFilterItemData): Boolean {
        val row = listOf(resourceTags.value.orEmpty(), fullPowerTags.value.orEmpty()).firstOrNull { tag in it } ?: return false
        val chosen = row.filter { it.isRecord }
        return chosen.size == 1 && chosen[0] === tag
    }

    /**
     * Takes a tag's state: a resource kind's choice, or (from the input popup) a custom full charge: the typed
     * figure becomes a new tag (placeholder "-1") or the tag's new figure.
     */
    fun updateResourceTag(tag: MapResourceFilterItemData) {
        val types = resourceTags.value.orEmpty()
        if (types.any { it.tagId == tag.tagId }) {
            types.filter { it.tagId == tag.tagId }.forEach { it.isRecord = tag.isRecord }
            resourceTags.value = types
            return
        }
        val figure = inputText.value?.trim()?.toIntOrNull()?.takeIf { it in 1..100 }?.toString() ?: return
        val tags = fullPowerTags.value.orEmpty().toMutableList()
        if (tag.tagId == "-1") {
            tags.forEach { if (it.tagId == UNLIMITED) it.isRecord = false }
            tags.add(tags.size - 1, customTag(figure))
        } else {
            tags.replaceAll { if (it.tagId == tag.tagId) customTag(figure) else it }
        }
        inputText.value = ""
        fullPowerTags.value = tags
        routeFullPower.value = tags.filter { it.isRecord }
    }

    /** What the route request filters by (no entry for "unlimited"). */
    fun getChargingFilterMap(): HashMap<String, String> {
        chargingFilterMap.clear()
        chargingFilterMap[KEY_RESOURCE_TYPES] = resourceTags.value.orEmpty().filter { it.isRecord }.joinToString(",") { it.tagId }
        val power = routeFullPower.value.orEmpty().map { it.tagId }.filter { it != UNLIMITED }
        if (power.isNotEmpty()) chargingFilterMap[KEY_FULL_POWER] = power.joinToString(",")
        if (optionSwitchState.value == true) chargingFilterMap[KEY_AVAILABLE_ONLY] = "1"
        energyConsumption.value?.let { chargingFilterMap[KEY_ENERGY] = it.toString() }
        return chargingFilterMap
    }

    fun getFilterOptionMap(): HashMap<String, String> = hashMapOf(
        KEY_RESOURCE_TYPES to resourceTags.value.orEmpty().filter { it.isRecord }.joinToString(",") { it.tagId },
        KEY_FULL_POWER to routeFullPower.value.orEmpty().joinToString(",") { it.tagId },
        KEY_AVAILABLE_ONLY to if (optionSwitchState.value == true) "1" else "0"
    )

    fun getFilterModeMap(): HashMap<String, String> = hashMapOf(
        "startSocFilterMode" to modeName(startSocFilterMode.value),
        "powerConsumeFilterMode" to modeName(powerConsumeFilterMode.value),
        "fullPowerMode" to modeName(fullPowerFilterMode.value)
    )

    private fun modeName(mode: FilterMode?) = if (mode == FilterMode.CUSTOM) "custom" else "current"

    companion object {
        const val KEY_RESOURCE_TYPES = "resource_types"
        const val KEY_FULL_POWER = "full_power"
        const val KEY_AVAILABLE_ONLY = "available_only"
        const val KEY_ENERGY = "energy_consumption"
        const val UNLIMITED = "-1"
        const val CUSTOM_ENTRY = "custom"
        private val RESOURCE_TYPES = listOf("换电站" to "PS", "超充站" to "CS_DC", "慢充站" to "CS_AC")
        private val FULL_POWER = listOf("不限" to UNLIMITED, "80%" to "80", "90%" to "90", "100%" to "100", "自定义" to CUSTOM_ENTRY)
    }
}
