package com.nio.vomorderuisdk.data.repository

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nio.core.http.entry.BaseEntry
import com.nio.core.http.exception.BaseException
import com.nio.fd.domain.Service
import com.nio.vomordersdk.model.OrderRequestInfo
import com.nio.vomorderuisdk.domain.bean.CityBean
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactoryV3
import com.nio.vomuicore.utils.JsonUtil
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The order service's calls of the first API version; each gives the answer's data, a refusal fails with its code. */
class OrderRepositoryImp private constructor() {
    interface Api {
        @POST("api/1/vom/order/parse_lat_lng")
        fun parseLaLng(@Body bizData: JsonObject): Observable<BaseEntry<CityBean>>

        @POST("api/1/vom/order/query_deliver_city_list")
        fun queryDeliverCityList(@Body bizData: JsonObject): Observable<BaseEntry<List<CityBean>>>

        @POST("api/1/vom/order/update_owner")
        fun updateOwner(@Body bizData: JsonObject): Observable<BaseEntry<Any>>

        @POST("api/1/vom/order/fast_sign")
        fun fastSign(@Body bizData: JsonObject): Observable<BaseEntry<Any>>
    }

    private fun api() = RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit().create(Api::class.java)

    private fun <T> Observable<BaseEntry<T>>.data(): Observable<T> = map { entry ->
        if (!entry.isSuccess || entry.resultData == null) throw BaseException(entry.resultCode, entry.resultDesc)
        entry.resultData!!
    }

    private fun Observable<BaseEntry<Any>>.done(): Observable<Any> = map { entry ->
        if (!entry.isSuccess) throw BaseException(entry.resultCode, entry.resultDesc)
        entry.resultData ?: Any()
    }

    /** The city at a position. */
    fun parseLaLng(longitude: Double, latitude: Double): Observable<CityBean> {
        val bizData = JsonObject()
        bizData.addProperty("longitude", longitude)
        bizData.addProperty("latitude", latitude)
        return api().parseLaLng(bizData).data()
    }

    /** The cities that deliver to the order's city. */
    fun queryDeliverCityList(cityId: String?): Observable<List<CityBean>> {
        val bizData = JsonObject()
        bizData.addProperty("cityId", cityId)
        return api().queryDeliverCityList(bizData).data()
    }

    /** Saves the order's owner, delivery city and centre. */
    fun updateOwner(requestInfo: OrderRequestInfo?, orderStatus: String?): Observable<Any> {
        val bizData = JsonParser.parseString(JsonUtil.toJson(requestInfo ?: OrderRequestInfo())).asJsonObject
        bizData.addProperty("orderStatus", orderStatus)
        return api().updateOwner(bizData).done()
    }

    /** Signs the order's contract at once, before it is paid. */
    fun fastSign(orderNo: String?, userAccount: String?): Observable<Any> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("userAccount", userAccount)
        return api().fastSign(bizData).done()
    }

    companion object {
        private val instance = OrderRepositoryImp()

        @JvmStatic
        fun getInstance() = instance
    }
}
