package cn.com.evsano.account.login.model

import cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean
import cn.com.evsano.account.login.common.model.bean.LoginQuickBindBean
import cn.com.evsano.account.login.common.model.bean.LoginResultBean
import cn.com.evsano.account.login.common.model.bean.QuickBindTokenBean
import cn.com.evsano.base.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The sign-in service (the account server). */
interface LoginApi {
    @GET("acc/2c/privacy/policy")
    fun privacyPolicy(): Observable<BaseModel<LoginPrivacyPolicyBean>>

    @POST("acc/2c/privacy/agree")
    fun agreePrivacyPolicy(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Any>>

    @POST("acc/2c/login/verify_code")
    fun sendVerifyCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Any>>

    @POST("acc/2c/login/mobile")
    fun loginWithMobile(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<LoginResultBean>>

    @POST("acc/2c/login/third")
    fun loginWithThirdParty(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<LoginResultBean>>

    @POST("acc/2c/login/quick/number")
    fun quickBindNumber(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<LoginQuickBindBean>>

    @POST("acc/2c/login/quick/token")
    fun quickBindToken(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<QuickBindTokenBean>>

    @POST("acc/2c/login/quick/bind")
    fun quickBind(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<LoginResultBean>>
}
