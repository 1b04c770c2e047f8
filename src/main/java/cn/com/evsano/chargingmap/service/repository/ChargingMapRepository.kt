package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.AroundAndRecommendData
import cn.com.evsano.chargingmap.service.model.MapConfig
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.repository.response.ResultValueAltErrorConsumer
import cn.com.evsano.chargingmap.service.repository.response.ResultValueErrorConsumer
import cn.com.evsano.chargingmap.service.repository.response.ResultValueNullConsumer
import cn.com.evsano.chargingpile.data.model.PoiSuggestData
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.data.model.PowerSwapScanData
import cn.com.evsano.data.api.exceptions.ServiceException
import io.reactivex.functions.Consumer

/** Server calls of the charging map; each result arrives on the main thread in the returned LiveData. */
@Suppress("UNCHECKED_CAST")
class ChargingMapRepository {
    private val api by lazy(ChargingPileApiProvider(CommonRepository())::invoke)

    /** The id of the user's current charging order; nothing is posted when there is none or the call fails. */
    fun getOrderId(): LiveData<String> {
        val liveData = MutableLiveData<String>()
        api.getOrderId()
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(Consumer { liveData.value = it }, Consumer { })
        return liveData
    }

    fun getAroundAndRecommendResource(params: Map<String, Any>): LiveData<Result<AroundAndRecommendData?>> {
        val liveData = MutableLiveData<Result<AroundAndRecommendData?>>()
        api.getAroundAndRecommendResource(params)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe(ResultValueNullConsumer(liveData) { it }, ResultValueAltErrorConsumer(liveData))
        return liveData
    }

    fun getMapConfig(): LiveData<Result<MapConfig?>> {
        val liveData = MutableLiveData<Result<MapConfig?>>()
        api.getMapConfig()
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe(ResultValueNullConsumer(liveData) { it }, ResultValueErrorConsumer(liveData))
        return liveData
    }

    /**
     * Loading first; then the whole reply: Success when it holds suggestions or results, Empty when it holds
     * neither, Error when the server refused or could not be reached.
     */
    fun getPoiSuggest(query: String?, keywords: String, type: String?, needAlias: Boolean, filter: Boolean): LiveData<Result<PoiSuggestData>> {
        val liveData = MutableLiveData<Result<PoiSuggestData>>(Result.Loading)
        api.getPoiSuggest(query, keywords, type, needAlias, filter)
            .compose(Rx2Helper.ioMain())
            .subscribe(Consumer { reply ->
                val items = reply.data
                liveData.value = when {
                    !reply.isSuccess -> Result.Error(ServiceException(Rx2Helper.toErrorCode(reply), reply.resultCode, reply.message, reply))
                    items?.preSuggestItems.isNullOrEmpty() && items?.searchItems.isNullOrEmpty() -> Result.Empty
                    else -> Result.Success(reply)
                }
            }, ResultValueErrorConsumer(liveData as MutableLiveData<Result<PoiSuggestData?>>))
        return liveData
    }

    fun getPowerSwapScan(powerSwapId: String): LiveData<Result<PowerSwapScanData>> {
        val liveData = MutableLiveData<Result<PowerSwapScanData?>>()
        api.getPowerSwapScan(powerSwapId)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe(ResultValueNullConsumer(liveData) { it }, PowerSwapOrderErrorConsumer(liveData))
        return liveData as LiveData<Result<PowerSwapScanData>>
    }

    fun getPowerSwap(powerSwapId: String, vehicleId: String?, latitude: Double?, longitude: Double?): LiveData<Result<PowerSwapInfo>> {
        val params = positionParams(latitude, longitude)
        params["power_swap_id"] = powerSwapId
        vehicleId?.let { params["vehicle_id"] = it }
        val liveData = MutableLiveData<Result<PowerSwapInfo?>>()
        api.getPowerSwap(params)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe(ResultValueNullConsumer(liveData) { it }, ResultValueErrorConsumer(liveData))
        return liveData as LiveData<Result<PowerSwapInfo>>
    }

    /**
     * A charging station's detail. The vehicle's location (latitude, longitude) and the point the user looks at
     * (positionLatitude, positionLongitude) are sent when known.
     */
    fun getPowerCharger(
        groupId: String, vehicleId: String?, latitude: Double?, longitude: Double?,
        isQuickCharge: Boolean?, positionLatitude: Double?, positionLongitude: Double?
    ): LiveData<Result<PowerCharger>> {
        val params = positionParams(positionLatitude, positionLongitude)
        params["group_id"] = groupId
        vehicleId?.let { params["vehicle_id"] = it }
        latitude?.let { params["vehicle_latitude"] = it }
        longitude?.let { params["vehicle_longitude"] = it }
        isQuickCharge?.let { params["is_quick_charge"] = it }
        val liveData = MutableLiveData<Result<PowerCharger?>>()
        api.getPowerCharger(params)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe(ResultValueNullConsumer(liveData) { it }, ResultValueErrorConsumer(liveData))
        return liveData as LiveData<Result<PowerCharger>>
    }

    /** The vehicle's position as (latitude, longitude), null when the server knows none. */
    fun getVehicleLocation(vehicleId: String): LiveData<Pair<Double, Double>?> {
        val liveData = MutableLiveData<Pair<Double, Double>?>()
        api.getVehicleLocation(vehicleId)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(VehicleLocationConsumer<Any>(liveData), Consumer { liveData.value = null })
        return liveData
    }

    private fun positionParams(latitude: Double?, longitude: Double?): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        latitude?.let { params["latitude"] = it }
        longitude?.let { params["longitude"] = it }
        return params
    }
}
