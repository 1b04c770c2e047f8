package com.calrario

import com.calrario.apiServices.vehicleservice.VehicleStateRetrofitApi
import com.calrario.cache.CacheStore

/** The cached vehicle service calls. */
object VehicleCacheApi {
    val vehicleSummarizedStatus = CacheStore { code ->
        code.network.create(VehicleStateRetrofitApi::class.java).getSummarizedStatus(code.vehicleId, code.fields)
    }
}
