package com.nio.vomuicore.data.repository.v2

import cn.com.evsano.data.api.NIONetwork
import com.google.gson.JsonObject
import com.nio.core.http.entry.BaseEntry
import com.nio.fd.domain.Service
import com.nio.vom.domian.bean.BatteryRentBillingBean
import com.nio.vomuicore.domain.api.ApiForCommon
import com.nio.vomuicore.domain.bean.DeadLineQueryResult
import com.nio.vomuicore.domain.bean.LoanDetailBean
import com.nio.vomuicore.domain.bean.PayAmount
import com.nio.vomuicore.domain.repository.v2.CommonRepository
import com.nio.vomuicore.feature.pricedetail.PriceDetailMessageBean
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactoryV3
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The vehicle-order module's common server calls; each answers on the main thread. */
class CommonRepositoryImp private constructor() : CommonRepository {
    interface CommonApi {
        @POST("api/vom/v1/share/report")
        fun reportShare(@Body body: RequestBody): Observable<BaseEntry<Any>>

        @GET("api/vom/v1/bill/detail")
        fun getBillDetail(@Query("billingNo") billingNo: String?): Observable<BaseEntry<BatteryRentBillingBean>>

        @GET("api/vom/v1/subsidy")
        fun getSubsidyInfo(@Query("key") key: String?): Observable<BaseEntry<PriceDetailMessageBean>>

        @GET("api/vom/v1/contract/date")
        fun queryContractDate(@Query("orderNo") orderNo: String?): Observable<BaseEntry<String>>

        @GET("api/vom/v1/contract/product")
        fun queryContractProduct(@Query("orderNo") orderNo: String?): Observable<BaseEntry<String>>

        @GET("api/vom/v1/contract/deadline")
        fun queryPayDeadLine(@Query("orderNo") orderNo: String?, @Query("productType") productType: String?):
            Observable<BaseEntry<DeadLineQueryResult>>

        @POST("api/vom/v1/tips")
        fun queryTips(@Body bizData: JsonObject): Observable<BaseEntry<String>>

        @POST("api/vom/v1/order/pay_amount")
        fun queryPayAmount(@Body bizData: JsonObject): Observable<BaseEntry<PayAmount>>

        @POST("api/vom/v1/order/config/update")
        fun updateOrderConfig(@Body bizData: JsonObject): Observable<BaseEntry<Any>>
    }

    private fun api() = RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit().create(ApiForCommon::class.java)

    /** The loan recommended for an order (a product, city and car type narrow it when given). */
    fun getLoanDetail(productId: String?, orderNo: String?, cityId: String?, carType: String?): Observable<BaseEntry<LoanDetailBean>> {
        val bizData = JsonObject()
        bizData.addProperty("productId", productId)
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("cityId", cityId)
        bizData.addProperty("carType", carType)
        return api().getLoanDetail(bizData)
    }

    private fun commonApi() = NIONetwork.getInstance().create(CommonApi::class.java)

    private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Reports a share of a page (the JSON the page builds). */
    fun reportShare(json: String): Observable<BaseEntry<Any>> =
        commonApi().reportShare(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).onMain()

    fun getBillDetail(billingNo: String?) = commonApi().getBillDetail(billingNo).onMain()

    fun getSubsidyInfo(key: String?) = commonApi().getSubsidyInfo(key).onMain()

    fun queryContractDate(orderNo: String?) = commonApi().queryContractDate(orderNo).onMain()

    fun queryContractProduct(orderNo: String?) = commonApi().queryContractProduct(orderNo).onMain()

    fun queryPayDeadLine(orderNo: String?, productType: String?) = commonApi().queryPayDeadLine(orderNo, productType).onMain()

    /** The tips of a scene ("CONFIRM_ORDER": what to know before paying). */
    fun queryTips(scene: String?): Observable<BaseEntry<String>> =
        commonApi().queryTips(JsonObject().apply { addProperty("scene", scene) }).onMain()

    /** What the order costs and what is to be paid now. */
    fun queryPayAmount(orderNo: String?): Observable<BaseEntry<PayAmount>> =
        commonApi().queryPayAmount(JsonObject().apply { addProperty("orderNo", orderNo) }).onMain()

    /** Changes an order's configuration (the change as JSON), with its power mapping when the power changes. */
    fun updateOrderConfig(orderNo: String?, orderStatus: String?, powerMappingCode: String?, config: String?,
                          changePower: Boolean, carType: String?, intention: Boolean): Observable<BaseEntry<Any>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("orderStatus", orderStatus)
        bizData.addProperty("powerMappingCode", powerMappingCode)
        bizData.addProperty("config", config)
        bizData.addProperty("changePower", changePower)
        bizData.addProperty("carType", carType)
        bizData.addProperty("intention", intention)
        return commonApi().updateOrderConfig(bizData).onMain()
    }

    companion object {
        private val instance = CommonRepositoryImp()

        @JvmStatic
        fun getInstance() = instance
    }
}
