/*
 * Reacts to filter-mode changes by writing the matching energy-consumption value into the view
 * model's energy LiveData. In current-vehicle mode it uses the average from the vehicle battery
 * data; otherwise it uses the stored custom value.
 */
package cn.com.evsano.chargingmap.viewmodel

import androidx.lifecycle.Observer

import cn.com.evsano.chargingmap.service.model.VehicleBatteryDataModel

class RoutPlanningFilterModeObserver(private val viewModel: RoutPlanningFilterActivityViewModel) :
    Observer<RoutPlanningFilterActivityViewModel.FilterMode> {
    override fun onChanged(t: RoutPlanningFilterActivityViewModel.FilterMode?) {
        onFilterModeChanged(t)
    }
    private fun onFilterModeChanged(it: RoutPlanningFilterActivityViewModel.FilterMode?) {
        try {
            // The mode is re-read from the view model rather than taken from the changed value
            // passed in.
            if (viewModel.getFilterMode().value == RoutPlanningFilterActivityViewModel.FilterMode.CURRENT_VEHICLE) {
                val value = viewModel.getEnergyConsumption()
                val data: VehicleBatteryDataModel? = viewModel.getVehicleBatteryData().value
                var currentElement : Int? = null
                // The average is truncated toward zero through Float to Int, so 15.8 becomes 15;
                // without battery data, null is published.
                data?.run { currentElement = this.getAvgKiloEnergy()?.toFloat()?.toInt() }
                value.setValue(currentElement)
            } else {
                val value = viewModel.getCustomEnergyConsumption().value
                value?.run {
                    // Custom mode publishes the stored value as entered; nothing is done
                    // when it is null.
                    viewModel.getEnergyConsumption().setValue(this)
                }
            }
        }catch (e: Exception) {
            // Malformed energy values are ignored
        }
    }
}
