package com.nio.vomuicore.data.repository.v2

import cn.com.evsano.data.api.NIONetwork
import com.nio.core.http.entry.BaseEntry
import com.nio.vom.domian.bean.BatteryRentBillingBean
import com.nio.vomuicore.domain.bean.DeadLineQueryResult
import com.nio.vomuicore.feature.pricedetail.PriceDetailMessageBean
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
class CommonRepositoryImp private constructor() {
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
    }

    private fun api() = NIONetwork.getInstance().create(CommonApi::class.java)

    private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Reports a share of a page (the JSON the page builds). */
    fun b(json: String): Observable<BaseEntry<Any>> =
        api().reportShare(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).onMain()

    fun getBillDetail(billingNo: String?) = api().getBillDetail(billingNo).onMain()

    fun getSubsidyInfo(key: String?) = api().getSubsidyInfo(key).onMain()

    fun queryContractDate(orderNo: String?) = api().queryContractDate(orderNo).onMain()

    fun queryContractProduct(orderNo: String?) = api().queryContractProduct(orderNo).onMain()

    fun queryPayDeadLine(orderNo: String?, productType: String?) = api().queryPayDeadLine(orderNo, productType).onMain()

    companion object {
        private val instance = CommonRepositoryImp()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun a() = instance
    }
}
