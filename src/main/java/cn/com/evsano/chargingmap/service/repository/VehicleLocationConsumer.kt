/*
 * Publishes the vehicle's latitude and longitude from a SoVehicleLocation to LiveData, or null
 * when none is found.
 */
package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.MutableLiveData

import cn.com.evsano.chargingmap.service.model.SoVehicleLocation

import io.reactivex.functions.Consumer

class VehicleLocationConsumer<T>(private val liveData: MutableLiveData<Pair<Double, Double>?>) : Consumer<SoVehicleLocation> {

  override fun accept(t: SoVehicleLocation) {
    onLocation(t)
  }

  fun onLocation(location: SoVehicleLocation?) {
    if (location == null) {
      liveData.value = null
      return
    }
    // Only the first entry whose type is "vehicle" counts, and later ones are ignored.
    val first = location.locationList?.firstOrNull { it?.type == "vehicle" }
    val latitude = first?.point?.latitude
    val longitude = first?.point?.longitude
    // A point missing either coordinate publishes null rather than half a pair.
    if (latitude == null || longitude == null) {
      liveData.value = null
    } else {
      liveData.value = Pair<Double, Double>(latitude, longitude)
    }
  }
}
