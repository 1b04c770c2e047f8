package com.calrario.apiServices.vehicleservice

import cn.com.evsano.base.model.BaseModel
import com.calrario.vehiclestatus.bean.SocMaxStatus
import com.calrario.vehiclestatus.bean.SocOption
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The vehicle service's profile calls: charge limit options and setting, plate number. */
interface VehicleProfileRetrofitApi {
    @GET("api/1/vehicle/soc_options")
    fun getSocOptions(): Observable<BaseModel<SocOptions>>

    @FormUrlEncoded
    @POST("api/1/vehicle/{vehicle_id}/soc_max")
    fun setSoxMax(@Path("vehicle_id") vehicleId: String, @Field("max_soc") maxSoc: Int): Observable<BaseModel<SocMaxStatus>>

    @FormUrlEncoded
    @POST("api/1/vehicle/{vehicle_id}/plate_number")
    fun setPlateNumber(@Path("vehicle_id") vehicleId: String, @Field("plate_number") plateNumber: String): Observable<BaseModel<Void>>

    class SocOptions(@SerializedName("vehicle_soc_options") val vehicleSocOptions: SocOption)
}
