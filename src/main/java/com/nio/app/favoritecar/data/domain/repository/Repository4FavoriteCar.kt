package com.nio.app.favoritecar.data.domain.repository

import cn.com.evsano.data.api.NIONetwork
import com.google.gson.JsonObject
import com.nio.app.favoritecar.data.bean.PageInfoBean
import com.nio.app.favoritecar.data.bean.ServicesGroupBean
import com.nio.core.http.entry.BaseEntry
import com.nio.core.http.exception.BaseException
import com.nio.vomordersdk.model.OrderConfigurationInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/** The favourite-car page's server calls; each answers its data on the main thread, a refusal fails with its code. */
class Repository4FavoriteCar private constructor() {
    interface Api {
        @POST("api/1/vom/lovecar/page_info")
        fun getPageInfo(@Body bizData: JsonObject): Observable<BaseEntry<PageInfoBean>>

        @POST("api/1/vom/lovecar/services_groups")
        fun getServicesGroups(@Body bizData: JsonObject): Observable<BaseEntry<List<ServicesGroupBean>>>

        @POST("api/1/vom/lovecar/order_configs")
        fun getOrderConfigs(@Body bizData: JsonObject): Observable<BaseEntry<List<OrderConfigurationInfo>>>

        @POST("api/1/vom/lovecar/delete_wish_conf")
        fun deleteConf(@Body bizData: JsonObject): Observable<BaseEntry<Any>>
    }

    private fun api() = NIONetwork.getInstance().create(Api::class.java)

    private fun <T> Observable<BaseEntry<T>>.data(): Observable<T> = map { entry ->
        if (!entry.isSuccess || entry.resultData == null) throw BaseException(entry.resultCode, entry.resultDesc)
        entry.resultData!!
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getPageInfo(): Observable<PageInfoBean> = api().getPageInfo(JsonObject()).data()

    /** The service groups of a status (all of them when status is null). */
    fun getServicesGroups(status: String?): Observable<List<ServicesGroupBean>> =
        api().getServicesGroups(JsonObject().apply { addProperty("status", status) }).data()

    fun getOrderConfigs(orderNo: String?): Observable<List<OrderConfigurationInfo>> =
        api().getOrderConfigs(JsonObject().apply { addProperty("orderNo", orderNo) }).data()

    /** Deletes the wish list's configuration of an order; answers the order number deleted. */
    fun deleteConf(orderNo: String?): Observable<String> =
        api().deleteConf(JsonObject().apply { addProperty("orderNo", orderNo) }).data().map { orderNo ?: "" }

    companion object {
        private val instance = Repository4FavoriteCar()

        @JvmStatic
        fun get() = instance
    }
}
