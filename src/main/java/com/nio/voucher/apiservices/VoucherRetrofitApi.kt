package com.nio.voucher.apiservices

import cn.com.evsano.base.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A voucher as the server lists it. */
class Voucher(val id: String?, val name: String?, val amount: String?)

class VoucherList(val list: List<Voucher>?)

/** The voucher server: take a voucher by its code, list the user's vouchers, hand one to a friend. */
interface VoucherRetrofitApi {
    @POST("api/1/voucher/receive")
    fun receive(@Body body: Map<String, String>): Observable<BaseModel<Any>>

    @GET("api/1/voucher/list")
    fun list(@Query("type") type: Int, @Query("offset") offset: Int, @Query("limit") limit: Int,
             @Query("status") status: Int): Observable<BaseModel<VoucherList>>

    @POST("api/1/voucher/transfer")
    fun transfer(@Body body: Map<String, String>): Observable<BaseModel<Any>>
}

/** On the main thread; a refused reply becomes a ServiceException. */
fun <T> Observable<BaseModel<T>>.checked(): Observable<BaseModel<T>> = subscribeOn(io.reactivex.schedulers.Schedulers.io())
    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    .flatMap { model ->
        if (model.isSuccess) Observable.just(model)
        else Observable.error(cn.com.evsano.data.api.exceptions.ServiceException(-4, model.resultCode, model.message, model))
    }
