package cn.com.evsano.chargingmap.view

import androidx.lifecycle.Observer
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.common.base.utils.ToastUtil

/** Loads a swap station's details (type "PS") for the map card and shows them in it. */
class ResourceRequestManager(private val activity: MapActivity) {
    private val repository by lazy { ChargingMapRepository() }

    fun requestResource(id: String?, type: String) {
        if (id.isNullOrEmpty() || type != "PS") return
        repository.getPowerSwap(id, null, null, null).observe(activity, Observer { result ->
            when (result) {
                is Result.Success -> if (activity.cardView()?.data?.id == id) activity.showPowerSwap(result.data)
                is Result.Error -> ToastUtil.show(activity, result.exception.message)
                else -> Unit
            }
        })
    }
}
