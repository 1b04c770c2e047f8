/*
 * Decides from a charger status whether a setting may be changed now, then sets the LiveData to a
 * pair of the verdict and, when refused, an exception carrying the user message. A change is
 * allowed only when the working state is exactly "unplugin" and the network is connected.
 */
package com.nio.pe.oss.mypowerhome.library.service.repository

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.nio.pe.oss.mypowerhome.library.model.ChargingStatus
import com.nio.pe.oss.mypowerhome.library.presenter.MoreSettingPresenter
import io.reactivex.functions.Consumer

internal class IsAbleToSettingConsumer(val liveData: MutableLiveData<Pair<Boolean, PowerHomeException?>>) : Consumer<ChargingStatus> {

    override fun accept(t: ChargingStatus) {
        handleStatus(t)
    }

    fun handleStatus(status: ChargingStatus) {
        val bright = MoreSettingPresenter.StatusForLightBrightnessSetting()
        val workingStatus = status.getChargingState()
        val networkState = status.isNetworkConnected

        // The literal goes first, so a null state compares as not unplugged.
        val unplugin = if ("unplugin" == workingStatus) true else false
        if (unplugin) {
            if (networkState) {
                liveData.value = Pair(true, null)
            } else {
                liveData.value = Pair(false, PowerHomeException.create("请在桩联网时操作"))
            }
        } else if (!networkState) {
            liveData.value = Pair(false, PowerHomeException.create("请在桩联网时操作"))
        } else if (!unplugin) {
            liveData.value = Pair(false, PowerHomeException.create("请在桩空闲时修改"))
        }
    }

}
