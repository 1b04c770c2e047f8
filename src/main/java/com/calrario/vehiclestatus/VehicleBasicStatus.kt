package com.calrario.vehiclestatus

import com.calrario.apiServices.vehicleservice.VehicleStateRetrofitApi
import com.calrario.vehiclestatus.bean.VehicleSummarizedStatus

/** A car's last known state: the summed-up status, its open orders and when it was read (server time). */
class VehicleBasicStatus(
    val vehicleId: String,
    var summarizedStatus: VehicleSummarizedStatus?,
    var order: VehicleStateRetrofitApi.Order? = null,
    var statusTime: Long? = null
)
