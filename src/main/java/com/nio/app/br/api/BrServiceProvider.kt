package com.nio.app.br.api

import com.nio.app.br.bean.request.BrPayBody
import com.nio.app.br.bean.request.BrSwapBody
import com.nio.core.http.entry.BaseEntry
import io.reactivex.Observable
import retrofit.nio.NNetwork
import retrofit.nio.rx2.NServiceException
import retrofit.nio.rx2.ioMain

/** The battery-rental calls on the app's server; a refused call fails with NServiceException. */
object BrServiceProvider {
    internal fun api(): BrApi = NNetwork.c().a(BrApi::class.java)

    /** The answer of a call that the server accepted, or its refusal as NServiceException. */
    internal fun <T> Observable<BaseEntry<T>>.accepted(): Observable<BaseEntry<T>> = map {
        if (!it.isSuccess) throw NServiceException(it.resultCode, it.resultDesc.orEmpty())
        it
    }

    /** The value of a setting that the server keeps for the app (HTML texts and the like). */
    fun getKvConfig(group: String, key: String): Observable<String> = api().getKvConfig(group, key).accepted()
        .map { it.resultData?.let { v -> if (v.isJsonPrimitive) v.asString else v.toString() }.orEmpty() }

    fun createOrder(resourceId: String?, startTime: String?, endTime: String?) =
        api().createOrder(mapOf("resource_id" to resourceId, "start_time" to startTime, "end_time" to endTime))
            .accepted().map { it.resultData }.compose(ioMain())

    fun getOrderDetail(orderId: String) = api().getOrderDetail(orderId).accepted().map { it.resultData }.compose(ioMain())

    fun cancelOrder(orderId: String) = api().cancelOrder(orderId).accepted().compose(ioMain())

    fun swap(orderId: String, type: BrSwapBody.SwapType, resourceId: String?) =
        api().swap(orderId, BrSwapBody(orderId, type, resourceId)).accepted().compose(ioMain())

    /** Pays an amount of the order; the answer is the payment's state. */
    fun pay(orderId: String, amount: Double) =
        api().pay(orderId, BrPayBody.PaymentInfo(amount)).accepted().map { it.resultData.orEmpty() }.compose(ioMain())

    fun preRelent(orderId: String) = api().preRelent(orderId).accepted().map { it.resultData }.compose(ioMain())
}
