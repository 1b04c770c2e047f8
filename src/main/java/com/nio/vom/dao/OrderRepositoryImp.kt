package com.nio.vom.dao

import cn.com.evsano.data.api.NIONetwork
import com.nio.core.http.entry.BaseEntry
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The battery order server's calls. */
class OrderRepositoryImp private constructor() {
    interface OrderApi {
        @FormUrlEncoded
        @POST("api/vom/v1/bill/transfer/cancel")
        fun cancelTransferPayment(@Field("paymentNo") paymentNo: String?): Observable<BaseEntry<Any>>
    }

    fun cancelTransferPayment(paymentNo: String?): Observable<BaseEntry<Any>> =
        NIONetwork.getInstance().create(OrderApi::class.java).cancelTransferPayment(paymentNo)

    companion object {
        private val instance = OrderRepositoryImp()

        @JvmStatic
        fun getInstance() = instance
    }
}
