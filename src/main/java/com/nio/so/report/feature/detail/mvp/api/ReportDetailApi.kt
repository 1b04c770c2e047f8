package com.nio.so.report.feature.detail.mvp.api

import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.report.data.InitInfo
import com.nio.so.report.data.ReportOrderDetailInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReportDetailApi {
    @FormUrlEncoded
    @POST("api/so/report/v1/order/detail")
    fun getorderdetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<ReportOrderDetailInfo>>

    @POST("api/so/report/v1/init")
    fun getInitInfo(): Observable<BaseResponse<InitInfo>>

    @POST("api/so/report/v1/order/commit")
    fun commitReport(@Body body: RequestBody): Observable<BaseResponse<ReportOrderDetailInfo>>
}
