package cn.com.evsano.chargingmap.service.repository.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.service.model.AddressData
import cn.com.evsano.chargingmap.service.model.AroundAndRecommendData
import cn.com.evsano.chargingmap.service.model.MapConfig
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.SoVehicleLocation
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.PoiSuggestData
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.data.model.PowerSwapScanData
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The charging map's server calls. */
interface ChargingPileApi {
    @GET("pe/map/v1/order/current")
    fun getOrderId(): Observable<BaseModel<String>>

    @GET("pe/app/map/v1/around_recommend")
    fun getAroundAndRecommendResource(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<AroundAndRecommendData>>

    @GET("pe/map/v1/config")
    fun getMapConfig(): Observable<BaseModel<MapConfig>>

    @GET("pe/map/v1/poi/suggest")
    fun getPoiSuggest(
        @Query("query") query: String?,
        @Query("keywords") keywords: String,
        @Query("type") type: String?,
        @Query("need_alias") needAlias: Boolean,
        @Query("filter") filter: Boolean
    ): Observable<PoiSuggestData>

    @GET("pe/map/v1/power_swap/scan")
    fun getPowerSwapScan(@Query("power_swap_id") powerSwapId: String): Observable<BaseModel<PowerSwapScanData>>

    @GET("pe/map/v1/power_swap/detail")
    fun getPowerSwap(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PowerSwapInfo>>

    @GET("pe/map/v1/power_charger/detail")
    fun getPowerCharger(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<PowerCharger>>

    @GET("pe/map/v1/vehicle/location")
    fun getVehicleLocation(@Query("vehicle_id") vehicleId: String): Observable<BaseModel<SoVehicleLocation>>

    @GET("pe/common/v1/address")
    fun getAddress(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Observable<BaseModel<AddressData>>

    @FormUrlEncoded
    @POST("pe/charging/v1/order/cancel")
    fun cancelChargingOrder(@Field("order_no") orderNo: String?, @Field("order_id") orderId: String): Observable<BaseModel<Void>>

    @GET("pe/charging/v1/order/unfinished")
    fun getUnfinishedOrder(): Observable<BaseModel<ChargingOrder>>

    @GET("pe/map/v1/collection/status")
    fun getCollectionStatus(
        @Query("resource_id") resourceId: String,
        @Query("resource_type") resourceType: String
    ): Observable<BaseModel<Map<String, Any?>>>
}
