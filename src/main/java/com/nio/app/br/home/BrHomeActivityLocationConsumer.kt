/*
 * Each new location is saved on the home activity, triggers a pickup-station request and is passed
 * on to the current fragment when that fragment is a BrHomeFragment.
 */
package com.nio.app.br.home

import cn.com.valrenia.app.kit.ILocation
import io.reactivex.functions.Consumer

class BrHomeActivityLocationConsumer(
    private val homeActivity: BrHomeActivity
) : Consumer<ILocation> {
    override fun accept(t: ILocation) {
        handleLocation(t)
    }

    private fun handleLocation(location: ILocation) {
        homeActivity.lastLocation = location
        // Reads lastLocation back after storing it, so the request carries the new coordinates
        // together with the activity's current search key and station list.
        homeActivity.viewModel.getPickupStations(
            homeActivity.searchKey,
            homeActivity.stationList,
            homeActivity.lastLocation?.getLatitude(),
            homeActivity.lastLocation?.getLongitude()
        )
        homeActivity.currentFragment.run {
            if (this is BrHomeFragment) {
                this.onLocationChanged(location)
            }
        }
    }
}
