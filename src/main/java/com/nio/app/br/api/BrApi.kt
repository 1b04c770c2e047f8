package com.nio.app.br.api

import com.google.gson.JsonElement
import com.nio.app.br.bean.BrOrderBean
import com.nio.app.br.bean.PickupStationsBean
import com.nio.app.br.bean.request.BrPayBody
import com.nio.app.br.bean.request.BrSwapBody
import com.nio.app.br.bean.response.BrPreRelentRes
import com.nio.app.br.bean.response.order.BrOrderDetail
import com.nio.core.http.entry.BaseEntry
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The battery-rental server's calls. */
interface BrApi {
    @GET("api/br/v1/stations/pickup")
    fun getPickupStations(
        @Query("pickup_start_time") startTime: String?, @Query("page_size") pageSize: Int?,
        @Query("pickup_end_time") endTime: String?, @Query("station_id") stationId: String?,
        @Query("city_code") cityCode: String?, @Query("key") key: String?,
        @Query("lat") latitude: Double?, @Query("lng") longitude: Double?
    ): Observable<BaseEntry<PickupStationsBean>>

    @GET("api/br/v1/stations/return")
    fun getReturnStations(
        @Query("start_time") startTime: String?, @Query("end_time") endTime: String?,
        @Query("station_id") stationId: String?, @Query("city_code") cityCode: String?
    ): Observable<BaseEntry<PickupStationsBean>>

    @POST("api/br/v1/order/create")
    fun createOrder(@Body body: Map<String, String?>): Observable<BaseEntry<BrOrderBean>>

    @GET("api/br/v1/order/{id}")
    fun getOrderDetail(@Path("id") orderId: String): Observable<BaseEntry<BrOrderDetail>>

    @POST("api/br/v1/order/{id}/cancel")
    fun cancelOrder(@Path("id") orderId: String): Observable<BaseEntry<Any>>

    @POST("api/br/v1/order/{id}/swap")
    fun swap(@Path("id") orderId: String, @Body body: BrSwapBody): Observable<BaseEntry<Any>>

    @POST("api/br/v1/order/{id}/pay")
    fun pay(@Path("id") orderId: String, @Body body: BrPayBody.PaymentInfo): Observable<BaseEntry<String>>

    @GET("api/br/v1/order/{id}/relent")
    fun preRelent(@Path("id") orderId: String): Observable<BaseEntry<BrPreRelentRes>>

    @GET("api/br/v1/config/{group}/{key}")
    fun getKvConfig(@Path("group") group: String, @Path("key") key: String): Observable<BaseEntry<JsonElement>>
}
