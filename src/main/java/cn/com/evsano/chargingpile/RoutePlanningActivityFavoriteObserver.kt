/*
 * When the observed Boolean changes, pushes the view model's current powerSwapInfo into the power
 * swap card and hides the loading view; the Boolean's value is not used.
 */
package cn.com.evsano.chargingpile

import androidx.lifecycle.Observer

class RoutePlanningActivityFavoriteObserver constructor(private val outer: RoutePlanningActivityResourceCardListener) : Observer<Boolean> {

    override fun onChanged(aBoolean: Boolean?) {
        refreshPowerSwapCard(aBoolean)
    }

    private fun refreshPowerSwapCard(aBoolean: Boolean?) {
        outer.activity.powerSwapCard?.setPowerSwap(outer.activity.viewModel.powerSwapInfo.value)
        outer.activity.loadingView?.hide()
    }

}
