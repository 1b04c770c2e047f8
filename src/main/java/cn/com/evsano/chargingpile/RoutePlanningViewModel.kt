package cn.com.evsano.chargingpile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingmap.service.repository.response.CollectionRepository
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo

/** The route planning screen's swap station: its detail and whether the user keeps it among the favourites. */
class RoutePlanningViewModel : ViewModel() {
    val powerSwapInfo = MutableLiveData<PowerSwapInfo>()
    private val repository by lazy { ChargingMapRepository() }
    private val collectionRepository by lazy { CollectionRepository() }

    fun loadPowerSwap(id: String): LiveData<Result<PowerSwapInfo>> =
        repository.getPowerSwap(id, null, null, null).also { data ->
            data.observeForever(object : Observer<Result<PowerSwapInfo>> {
                override fun onChanged(result: Result<PowerSwapInfo>?) {
                    data.removeObserver(this)
                    if (result is Result.Success) powerSwapInfo.value = result.data
                }
            })
        }

    fun isSwapCollected(id: String): LiveData<Boolean> =
        collectionRepository.isSwapCollected(id, ResourceType.POWER_SWAP, powerSwapInfo)
}
