package com.nio.invoicelibrary.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.invoicelibrary.bean.CompanyResponse
import com.nio.invoicelibrary.bean.InvoiceInfoResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The invoice server calls: an order's invoice, companies by title or tax code, saving and changing an invoice. */
interface InvoiceApi {
    @GET("app/api/invoice/v1/detail")
    fun detail(@Query("order_no") orderNo: String): Observable<BaseModel<InvoiceInfoResponse>>

    @GET("app/api/invoice/v1/company/search")
    fun companies(@Query("title") title: String?, @Query("tax_code") taxCode: String?): Observable<BaseModel<List<CompanyResponse>>>

    @POST("app/api/invoice/v1/update")
    fun update(@Body param: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

    @POST("app/api/invoice/v1/save")
    fun save(@Body param: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<InvoiceInfoResponse>>

    companion object {
        fun get(): InvoiceApi = NIONetwork.getInstance().create(InvoiceApi::class.java)
    }
}
