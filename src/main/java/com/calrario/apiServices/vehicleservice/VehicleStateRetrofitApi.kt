package com.calrario.apiServices.vehicleservice

import cn.com.evsano.base.model.BaseModel
import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry
import com.calrario.control.api.bean.ResidePoi
import com.calrario.vehiclestatus.bean.VehicleSocStatus
import com.calrario.vehiclestatus.bean.VehicleSummarizedStatus
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The vehicle service's state calls. */
interface VehicleStateRetrofitApi {
    @GET("api/1/vehicle/{vehicle_id}/status")
    fun getSummarizedStatus(@Path("vehicle_id") vehicleId: String, @Query("fields") fields: List<String>): Observable<BaseModel<VehicleSummarizedStatus>>

    @GET("api/1/vehicle/{vehicle_id}/status")
    fun getSocStatus(@Path("vehicle_id") vehicleId: String, @Query("fields") fields: List<String>): Observable<BaseModel<VehicleSocStatus>>

    @GET("api/1/vehicle/{vehicle_id}/orders")
    fun getOrders(@Path("vehicle_id") vehicleId: String): Observable<BaseModel<Order>>

    @FormUrlEncoded
    @POST("api/1/vehicle/{vehicle_id}/usual_place")
    fun updateUsualPlace(
        @Path("vehicle_id") vehicleId: String, @Field("lat") latitude: Double, @Field("lng") longitude: Double,
        @Field("name") name: String?, @Field("address") address: String?, @Field("city") city: String?,
        @Field("district") district: String?, @Field("poi_id") poiId: String?
    ): Observable<BaseModel<Void>>

    @GET("api/1/vehicle/{vehicle_id}/usual_place")
    fun queryUsualPlace(@Path("vehicle_id") vehicleId: String): Observable<BaseModel<ResidePoi>>

    @GET("api/1/vehicle/{vehicle_id}/wti_alarms")
    fun getRealtimeWtiAlarms(@Path("vehicle_id") vehicleId: String, @Query("lang") lang: String?): Observable<BaseModel<WtiAlarms>>

    class WtiAlarms(@SerializedName("alarm") val alarm: List<WTIEntry>)

    /** The car's open service orders (ids). */
    class Order(@SerializedName("order_ids") val orderIds: List<String>? = null) {
        companion object {
            fun empty() = Order(emptyList())
        }
    }
}
