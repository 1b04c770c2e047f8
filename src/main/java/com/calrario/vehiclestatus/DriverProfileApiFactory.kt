/*
 * Builds a DriverProfileRetrofitApi through the TSP network's retrofit call, and the shared
 * instance works as a zero-argument function because invoke delegates to getDriverProfileApi.
 */
package com.calrario.vehiclestatus

import com.calrario.apiServices.vehicleservice.DriverProfileRetrofitApi
import com.calrario.common.TspNioNetworkHelper

internal class DriverProfileApiFactory : () -> DriverProfileRetrofitApi {

  companion object {
    val instance = DriverProfileApiFactory()
  }

  fun getDriverProfileApi(): DriverProfileRetrofitApi = TspNioNetworkHelper.getTspNetwork()
      .retrofit(DriverProfileRetrofitApi::class.java)

  override fun invoke(): DriverProfileRetrofitApi = getDriverProfileApi()
}
