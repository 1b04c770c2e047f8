package com.nio.vomuicore.domain.api

import com.google.gson.JsonObject
import com.nio.core.http.entry.BaseEntry
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.domain.bean.LoanDetailBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The SDK's shared calls: each one posts its body to its path under the server address. */
interface ApiForCommon {
    @POST("api/1/vom/common/order_details")
    fun getOrderDetails(@Body bizData: JsonObject): Observable<BaseEntry<OrderDetailsInfo>>

    @POST("api/1/vom/common/loan_detail")
    fun getLoanDetail(@Body bizData: JsonObject): Observable<BaseEntry<LoanDetailBean>>
}
