/*
 * Supplies a location-picking screen with address parts from reverse geocoding, nearby and
 * recommended charging sites, and map configuration. Each query maps a repository LiveData. The
 * address lookup keeps only the address components. The resource query merges two lists into one
 * marker list, tagged by whether each entry is recommended. The config query stores one distance
 * into VpcAddPowerAroundDistance and returns the nearby radius.
 */
package cn.com.evsano.chargingmap.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.data.MapResourceFilterItemData
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingmap.service.repository.CommonRepository
import cn.com.evsano.chargingmap.view.MarkerManager.MarkerData
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class LocationSelectionVIewModel(application: Application) : AndroidViewModel(application) {
    fun getAddress(latitude: Double,longitude: Double): LiveData<Map<String,String>> {
        return Transformations.map(commonRepository.getAddress(latitude,longitude)) {
            it.addressComponent
        }
    }

    /** The radius (m) around the picked place within which chargers are shown. */
    val radius = MutableLiveData<Double>()

    val VpcAddPowerAroundDistance: MutableLiveData<Double> by lazy {
        MutableLiveData<Double>()
    }

    fun getAroundAndRecommendResource(distance:Double,latLng:LatLng) : LiveData<List<MarkerData>> {
        val params = mutableMapOf<String, Any>()
        params["longitude"] = latLng.longitude
        params["latitude"] = latLng.latitude
        params["distance"] = distance
        // This fixed filter is sent with every request and limits results to the two listed
        // resource types.
        params["filter"] = "resource_types=CS_DC,CS_AC"
        return Transformations.map(repository.getAroundAndRecommendResource(params)) {
            if (it.status == Result.Status.SUCCESS){
                val data = it.data
                val resultList = mutableListOf<MarkerData>()
                // The flags are set before merging so entries can still be told apart after the
                // lists are joined; arounds come first, then recommends.
                data?.arounds?.forEach { it.isRecommend = false }
                data?.recommends?.forEach { it.isRecommend = true }
                data?.apply {
                    arounds?.let { resultList.addAll(it) }
                    recommends?.let { resultList.addAll(it) }
                }

                return@map  resultList
            }

            // Any status other than success, loading included, yields an empty list rather than
            // null.
            return@map  emptyList<MarkerData>()
        }
    }

    val repository by lazy { ChargingMapRepository() }
    val commonRepository by lazy { CommonRepository() }

    private var mapResourceFilterItems = MutableLiveData<List<MapResourceFilterItemData>>()
    private val powerSwapInfoData = MutableLiveData<PowerSwapInfo>()
    /**
     * The config's around distance is converted to Double and stored in VpcAddPowerAroundDistance,
     * and appNearByRadius is returned. Null comes back on failure or missing data. The store
     * happens only while the result is observed.
     */
    fun getVpcAddPowerAroundDistance() = Transformations.map(repository.getMapConfig()) {
        if (it.status == Result.Status.SUCCESS) {
            val info = it.data
            info?.let { data ->
                VpcAddPowerAroundDistance.setValue(data.vpcAddPowerAroundDistance.toDouble())
                data.appNearByRadius
            }
        }else
            null
    }
    private val powerCharger: MutableLiveData<PowerCharger> = MutableLiveData<PowerCharger>()
}
