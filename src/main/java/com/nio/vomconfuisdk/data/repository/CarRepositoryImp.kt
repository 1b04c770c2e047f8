package com.nio.vomconfuisdk.data.repository

import cn.com.evsano.data.api.NIONetwork
import com.nio.core.http.entry.BaseEntry
import com.nio.vomconfsdk.model.OptionBean
import com.nio.vomconfuisdk.bean.CommonOptionBean
import com.nio.vomconfuisdk.domain.bean.BatteryInfo
import com.nio.vomconfuisdk.domain.bean.CarVersionBean
import com.nio.vomconfuisdk.domain.bean.ConfBean
import com.nio.vomconfuisdk.domain.bean.Configure
import com.nio.vomconfuisdk.domain.bean.ItemInteriorDetail
import com.nio.vomuicore.domain.bean.InteriorMapping
import com.nio.vomuicore.domain.bean.ConfigureMap
import com.nio.vomuicore.domain.bean.SubsidyBean
import com.nio.vomuicore.feature.pricedetail.PriceDetailItem
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The configurator's car calls; each gives the answer's data or fails with its message. */
class CarRepositoryImp private constructor() {
    interface CarApi {
        @GET("api/conf/v1/configure_map")
        fun getConfigureMap(@Query("carType") carType: String?): Observable<BaseEntry<ConfigureMap>>

        @GET("api/conf/v1/keys")
        fun getKeys(@Query("carType") carType: String?): Observable<BaseEntry<List<ConfBean>>>

        @GET("api/conf/v1/key/options")
        fun getKeyOptions(@Query("carType") carType: String?, @Query("keyId") keyId: String?): Observable<BaseEntry<List<OptionBean>>>

        @FormUrlEncoded
        @POST("api/conf/v1/select")
        fun selectConfigure(@Field("carType") carType: String?, @Field("type") type: String?, @Field("id") id: String?,
                            @Field("powerCode") powerCode: String?): Observable<BaseEntry<Configure>>

        @FormUrlEncoded
        @POST("api/conf/v1/select/multi")
        fun selectMultiConfigure(@Field("carType") carType: String?, @Field("powerCode") powerCode: String?,
                                 @FieldMap selection: Map<String, String>): Observable<BaseEntry<Configure>>

        @GET("api/conf/v1/interior_mapping")
        fun getInteriorMapping(@Query("carType") carType: String?): Observable<BaseEntry<InteriorMapping>>

        @GET("api/conf/v1/interior/details")
        fun getInteriorDetails(@Query("carType") carType: String?): Observable<BaseEntry<List<ItemInteriorDetail>>>

        @GET("api/conf/v1/versions")
        fun getVersions(@Query("carSeries") carSeries: String?): Observable<BaseEntry<CarVersionBean>>

        @GET("api/conf/v1/battery")
        fun getBatteryInfo(@Query("carType") carType: String?): Observable<BaseEntry<BatteryInfo>>

        @GET("api/conf/v1/price")
        fun getPriceItems(@Query("carType") carType: String?): Observable<BaseEntry<List<PriceDetailItem>>>

        @GET("api/conf/v1/subsidy")
        fun getSubsidy(@Query("carType") carType: String?): Observable<BaseEntry<SubsidyBean>>

        @GET("api/conf/v1/coupon")
        fun getCoupon(@Query("carType") carType: String?): Observable<BaseEntry<CommonOptionBean>>
    }

    private fun api() = NIONetwork.getInstance().create(CarApi::class.java)

    private fun <T> Observable<BaseEntry<T>>.data(): Observable<T> = map {
        if (!it.isSuccess || it.resultData == null) throw IllegalStateException(it.resultDesc ?: it.resultCode)
        it.resultData!!
    }

    fun getConfigureMap(carType: String?) = api().getConfigureMap(carType).data()

    fun getKeys(carType: String?) = api().getKeys(carType).data()

    fun getKeyOptions(carType: String?, keyId: String?) = api().getKeyOptions(carType, keyId).data()

    fun selectConfigure(carType: String?, type: String?, id: String?, powerCode: String?) =
        api().selectConfigure(carType, type, id, powerCode).data()

    fun selectMultiConfigure(carType: String?, powerCode: String?, selection: Map<String, String>) =
        api().selectMultiConfigure(carType, powerCode, selection).data()

    fun getInteriorMapping(carType: String?) = api().getInteriorMapping(carType).data()

    /** The interior details as the server answers them (envelope kept for CommonConsumer). */
    fun getInteriorDetails(carType: String?) = api().getInteriorDetails(carType)

    fun getVersions(carSeries: String?) = api().getVersions(carSeries).data()

    fun getBatteryInfo(carType: String?) = api().getBatteryInfo(carType).data()

    fun getPriceItems(carType: String?) = api().getPriceItems(carType).data()

    fun getSubsidy(carType: String?) = api().getSubsidy(carType).data()

    fun getCoupon(carType: String?) = api().getCoupon(carType).data()

    companion object {
        private val instance = CarRepositoryImp()

        @JvmStatic
        fun getInstance() = instance
    }
}
