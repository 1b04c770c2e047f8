package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/** A car's state as the vehicle service sums it up: battery, doors, position, tyres. */
class VehicleSummarizedStatus(
    @SerializedName("vehicle_id") var vehicleId: String? = null,
    @SerializedName("soc_status") var socStatus: SocStatus? = null,
    @SerializedName("door_status") var doorStatus: DoorStatus? = null,
    @SerializedName("position_status") var positionStatus: PositionStatus? = null,
    @SerializedName("tyre_status") var tyreStatus: TyreStatus? = null
)
