/*
 * Shows the activity's loading view when the flag is true, and hides it when the flag is false or
 * null.
 */
package cn.com.evsano.chargingmap.view

import androidx.lifecycle.Observer

/**
 * 地图Activity标志监听
 */
class FlagChangedObserver(private val activity: MapActivity) : Observer<Boolean> {

    override fun onChanged(flag: Boolean?) {
        if (true == flag) {
            activity.showLoadingView()
        } else {
            activity.hideLoadingView()
        }
    }

}
