package com.nio.app.certificate.data.domain.api

import com.google.gson.JsonObject
import com.nio.app.certificate.data.bean.AuthorityApplicationWrapperBean
import com.nio.app.certificate.data.bean.AuthorityHistoryListWrapperBean
import com.nio.app.certificate.data.bean.CertificateDetailsBean
import com.nio.app.certificate.data.bean.CertificateListWrapperBean
import com.nio.app.certificate.data.bean.CertificateTypeListWrapperBean
import com.nio.app.certificate.data.bean.ChooseCertificateListWrapperBean
import com.nio.core.http.entry.BaseEntry
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The app server's certificate calls; each posts its JSON body. */
interface Api4MyCertificate {
    @POST("api/1/certificate/grant_authorization")
    fun grantAuthorization(@Body bizData: JsonObject): Observable<BaseEntry<Void>>

    @POST("api/1/certificate/list")
    fun queryMyCertificateList(@Body bizData: JsonObject): Observable<BaseEntry<CertificateListWrapperBean>>

    @POST("api/1/certificate/details")
    fun queryCertificateDetails(@Body bizData: JsonObject): Observable<BaseEntry<CertificateDetailsBean>>

    @POST("api/1/certificate/delete")
    fun deleteCertificate(@Body bizData: JsonObject): Observable<BaseEntry<Void>>

    @POST("api/1/certificate/choose_list")
    fun queryChooseCertificateList(@Body bizData: JsonObject): Observable<BaseEntry<ChooseCertificateListWrapperBean>>

    @POST("api/1/certificate/update")
    fun updateCertificate(@Body bizData: JsonObject): Observable<BaseEntry<Void>>

    @POST("api/1/certificate/types")
    fun queryCertificateTypeList(@Body bizData: JsonObject): Observable<BaseEntry<CertificateTypeListWrapperBean>>

    @POST("api/1/certificate/authorization_history")
    fun queryAuthorizationHistoryList(@Body bizData: JsonObject): Observable<BaseEntry<AuthorityHistoryListWrapperBean>>

    @POST("api/1/certificate/authorization_application")
    fun queryAuthorizationApplicationDetails(@Body bizData: JsonObject): Observable<BaseEntry<AuthorityApplicationWrapperBean>>

    @POST("api/1/certificate/approve_authorization_application")
    fun approveAuthorizationApplication(@Body bizData: JsonObject): Observable<BaseEntry<Void>>
}
