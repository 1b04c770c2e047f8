package com.nio.pe.oss.mypowerhome.library.model.api

import com.nio.pe.oss.mypowerhome.library.model.SpotMaintainOrder
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The repair-order calls of the power-home server. */
interface SpotMaintainOrderService {
    @GET("pe/app/mypowerhome/v1/maintain/order/detail")
    fun getMaintainOrderDetail(@Query("order_id") orderId: String): Observable<SpotMaintainOrder>

    @FormUrlEncoded
    @POST("pe/app/mypowerhome/v1/maintain/order/invoice")
    fun updateInvoice(
        @Field("order_no") orderNo: String, @Field("bill_type") billType: Int, @Field("title") title: String,
        @Field("tax_code") taxCode: String, @Field("email") email: String
    ): Observable<Any>
}
