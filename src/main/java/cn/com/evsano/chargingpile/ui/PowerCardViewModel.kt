/*
 * Fetches charger and swap-station details from ChargingMapRepository, tags each request with
 * vehicleId, and checks collection status through CollectionRepository using the shared
 * chargerLiveData and swapInfoLiveData. Each detail query maps the repository LiveData through a
 * mapper that is given this view model. It then detaches a fixed observer object from the previous
 * LiveData, stores the new one in that query's own lateinit field, and returns a new LiveData on
 * every call.
 */
package cn.com.evsano.chargingpile.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.ResourceTag
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingmap.service.repository.response.CollectionRepository
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.data.model.PowerSwapScanData

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class PowerCardViewModel(private var application: Application) : AndroidViewModel(application) {
    /**
     * Read once on first access, then reused for every request this view model sends.
     */
    val vehicleId: String by lazy {
        VinUtil.geVinCodeNoEncrypt()
    }

    val repository: ChargingMapRepository by lazy {
        ChargingMapRepository()
    }

    private val collectionRepository: CollectionRepository by lazy {
        CollectionRepository()
    }

    /**
     * Read as the first coordinate pair in getPowerCharger, and it starts as null.
     */
    private var location: LatLng? = null

    val swapInfoLiveData:MutableLiveData<PowerSwapInfo> = MutableLiveData<PowerSwapInfo>()

    /**
     * Returns the repository LiveData as is, with no mapper and no observer bookkeeping, unlike
     * the other queries.
     */
    fun getPowerSwapScan(powerSwapId:String): LiveData<Result<PowerSwapScanData>>{
        return repository.getPowerSwapScan(powerSwapId)
    }

    fun isCollected(resourceId: String, resourceType: ResourceType): LiveData<Boolean> {
        return collectionRepository.isChargerCollected(resourceId, resourceType,chargerLiveData)
    }

    fun isSwapCollected(resourceId:String, resourceType:ResourceType):LiveData<Boolean>{
        return collectionRepository.isSwapCollected(resourceId, resourceType,swapInfoLiveData)
    }

    val chargerLiveData:MutableLiveData<PowerCharger> = MutableLiveData<PowerCharger>()
    lateinit var PowerChargerTmap: LiveData<Result<PowerCharger>>
    lateinit var map: LiveData<Result<PowerCharger>>
    private lateinit var powerSwapMap: LiveData<Result<PowerSwapInfo>>


    fun getPowerSwap(powerSwapId: String, position: LatLng?): LiveData<Result<PowerSwapInfo>> {
        // The isInitialized check avoids reading an unset lateinit, which would throw before the
        // first getPowerSwap call.
        if (::powerSwapMap.isInitialized) {
            powerSwapMap.removeObserver(PowerSwapResultObserver)
        }
        // Transformations.map runs PowerSwapMapper on each repository result, and it only pulls
        // from the source while the mapped LiveData has an active observer.
        val data = Transformations.map(
            repository
                .getPowerSwap(
                    powerSwapId,
                    vehicleId,
                    position?.latitude,
                    position?.longitude
                ),
            PowerSwapMapper(this)
        )
        powerSwapMap = data
        return powerSwapMap
    }

    fun getPowerCharger(
        groupId: String,
        position: LatLng?,
        isQuickCharge: Boolean?,
        typeFilter: ResourceTag? = null
    ): LiveData<Result<PowerCharger>> {
        if (::map.isInitialized) {
            // removeObserver does nothing if MapResultObserver was never attached to the old
            // LiveData.
            map.removeObserver(MapResultObserver)
        }
        // Latitude and longitude are passed twice, first from the location field and then from
        // position, and a null position sends nulls through the safe calls. typeFilter defaults to
        // null and goes only to the mapper.
        val data =  Transformations.map(
            repository
                .getPowerCharger(
                    groupId,
                    vehicleId,
                    location?.latitude,
                    location?.longitude,
                    isQuickCharge,
                    position?.latitude,
                    position?.longitude
                ),
            PowerChargerMapper(this, typeFilter)
        )
        map=data
        return map
    }

    fun getPowerChargerTmap(groupId: String, position: LatLng?): LiveData<Result<PowerCharger>> {
        if (::PowerChargerTmap.isInitialized) {
            // This uses the same replacement step as getPowerCharger, applied to PowerChargerTmap
            // with its own observer object.
            PowerChargerTmap.removeObserver(PowerChargerTmapObserver)
        }
        // Unlike getPowerCharger, this fixes the first coordinate pair and isQuickCharge to null,
        // so only position reaches the repository.
        val data =  Transformations.map(
            repository
                .getPowerCharger(
                    groupId,
                    vehicleId,
                    null,
                    null,
                    null,
                    position?.latitude,
                    position?.longitude
                ),
            PowerChargerTmapMapper(this)
        )
        PowerChargerTmap=data
        return PowerChargerTmap

    }

}
