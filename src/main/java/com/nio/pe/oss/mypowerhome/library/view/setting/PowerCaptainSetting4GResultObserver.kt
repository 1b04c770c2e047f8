/*
 * Handles the first-step result of a 4G quiet-mode change started by
 * PowerCaptainSetting4GSwitchListener, where enable is the requested new state. On failure it
 * rolls back the charger's quiet mode, pushes the charger back to the model and toasts the server
 * message; otherwise it calls switchQuietMode(enable) and passes the outcome to
 * PowerCaptainSetting4GRefreshObserver.
 */
package com.nio.pe.oss.mypowerhome.library.view.setting

import android.util.Pair
import androidx.lifecycle.Observer
import com.nio.pe.oss.mypowerhome.library.service.model.QuietMode
import com.nio.pe.oss.mypowerhome.library.service.repository.PowerHomeException
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils

class PowerCaptainSetting4GResultObserver(val outer: PowerCaptainSetting4GSwitchListener, private val enable: Boolean) : Observer<Pair<Boolean, PowerHomeException>> {
    override fun onChanged(t: Pair<Boolean, PowerHomeException>?) {
        onResult(t)
    }


    private fun onResult(pair: Pair<Boolean, PowerHomeException>?) {

        // Only an explicit false counts as failure; a null pair or null first goes to the else
        // branch.
        if (pair?.first == false) {

            //失败
            outer.fragment.mBinding.quietModeSwitch.stopLoading()
            val charger = outer.fragment.mModel.chargerLiveData().value
            charger?.apply {
                // Restores the state before the request: enable=true falls back to OFF,
                // enable=false back to ON.
                val quietMode = when (enable) {
                    true -> {
                        QuietMode.OFF
                    }
                    else -> {
                        QuietMode.ON
                    }
                }
                this@apply.setQuietMode(quietMode)
            }

            outer.fragment.mModel.updateCharger(outer.fragment.mModel.chargerLiveData().value)
            // Falls back to an empty toast text when there is no exception or response message.
            ToastUtils.showToast(outer.fragment.context, pair?.second?.response()?.message() ?: "")

        } else {

            outer.fragment.mModel.switchQuietMode(enable).observe(outer.fragment, PowerCaptainSetting4GRefreshObserver(this))
        }
    }

}
