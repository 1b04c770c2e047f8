package cn.com.evsano.chargingmap.service.repository.response

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.service.repository.ChargingPileApiProvider
import cn.com.evsano.chargingmap.service.repository.CommonRepository
import cn.com.evsano.chargingmap.service.repository.PermissionConsumer
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import io.reactivex.functions.Consumer

/**
 * Whether the user keeps a resource among the favourites. The server answers {"is_collected": true|false};
 * a failed call counts as not collected.
 */
class CollectionRepository {
    private val api by lazy(ChargingPileApiProvider(CommonRepository())::invoke)

    fun isChargerCollected(resourceId: String, resourceType: ResourceType, charger: MutableLiveData<PowerCharger>): LiveData<Boolean> =
        isCollected(resourceId, resourceType)

    fun isSwapCollected(resourceId: String, resourceType: ResourceType, swapInfo: MutableLiveData<PowerSwapInfo>): LiveData<Boolean> =
        isCollected(resourceId, resourceType)

    private fun isCollected(resourceId: String, resourceType: ResourceType): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        api.getCollectionStatus(resourceId, resourceType.name.lowercase())
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(PermissionConsumer<Any>(KEY_COLLECTED, liveData), Consumer { liveData.value = false })
        return liveData
    }

    companion object {
        const val KEY_COLLECTED = "is_collected"
    }
}
