package com.calrario.apiServices.vehicleservice

import cn.com.evsano.base.model.BaseModel
import com.calrario.vehiclestatus.bean.DriverProfileResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The vehicle service's driver profiles. */
interface DriverProfileRetrofitApi {
    @GET("api/1/vehicle/{vehicle_id}/driver_profile")
    fun getDriverProfile(@Path("vehicle_id") vehicleId: String): Observable<BaseModel<DriverProfileResponse>>
}
