package com.calrario.control.api

import cn.com.evsano.base.model.BaseModel
import com.calrario.common.TspNioNetworkHelper
import com.calrario.common.defaultScheduler
import com.calrario.common.filterResult
import com.calrario.control.api.bean.BaseVehicleCommandResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The vehicle service's remote-control commands. */
object RemoteControlApiServices {
    interface RemoteControlRetrofitApi {
        @POST("api/1/vehicle/{vehicle_id}/command/{command}")
        fun command(@Path("vehicle_id") vehicleId: String, @Path("command") command: String, @Body body: Map<String, @JvmSuppressWildcards Any?>):
            Observable<BaseModel<BaseVehicleCommandResponse>>
    }

    fun command(vehicleId: String, command: String, body: Map<String, Any?> = emptyMap()): Observable<BaseVehicleCommandResponse> =
        TspNioNetworkHelper.getTspNetwork().retrofit(RemoteControlRetrofitApi::class.java)
            .command(vehicleId, command, body)
            .compose(defaultScheduler())
            .compose(filterResult())

    /** Turns the air conditioning on, with the pre-heating of wheel, windows and seats that is asked for. */
    fun turnOnAc(
        vehicleId: String, steeringWheelHeat: Boolean, frontDefrost: Boolean, rearDefrost: Boolean, seats: List<String>,
        autoMode: Boolean, temperature: Float?, seatOperation: String?, seatLevel: Int?, ecoMode: Boolean
    ): Observable<BaseVehicleCommandResponse> = command(
        vehicleId, "ac_on", mapOf(
            "steering_wheel_heat" to steeringWheelHeat, "front_defrost" to frontDefrost, "rear_defrost" to rearDefrost,
            "seats" to seats, "auto_mode" to autoMode, "target_temp" to temperature, "seat_operation" to seatOperation,
            "seat_level" to seatLevel, "eco_mode" to ecoMode
        )
    )
}
