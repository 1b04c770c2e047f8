package com.nio.paymentsdk.net

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The pay server's calls ({"result_code": ..., "data": ...}). */
interface PayApi {
    @GET("pay/v1/config")
    fun payConfig(): Observable<JsonObject>

    @POST("pay/v1/charge")
    fun charge(@Body body: JsonObject): Observable<JsonObject>

    @GET("pay/v1/result")
    fun payResult(@Query("payment_id") paymentId: String?, @Query("channel") channel: String?): Observable<JsonObject>

    @GET("pay/v1/sign/modes")
    fun signModes(): Observable<JsonObject>

    @POST("pay/v1/sign")
    fun sign(@Body body: JsonObject): Observable<JsonObject>

    @GET("pay/v1/autopay/list")
    fun autoPayList(): Observable<JsonObject>

    @POST("pay/v2/order/query")
    fun queryPayOrder(@Body body: JsonObject): Observable<JsonObject>
}
