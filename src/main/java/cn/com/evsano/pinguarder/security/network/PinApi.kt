package cn.com.evsano.pinguarder.security.network

import cn.com.evsano.base.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The PIN server: verify, set and reset the PIN, and the SMS code that a reset needs. */
interface PinApi {
    @POST("api/1/poseidon/verify_pin")
    fun verifyPin(@Body body: Map<String, String>): Observable<BaseModel<Boolean>>

    @POST("api/1/poseidon/set_pin")
    fun setPin(@Body body: Map<String, String>): Observable<BaseModel<Void>>

    @POST("api/1/poseidon/reset_pin")
    fun resetPin(@Body body: Map<String, String>): Observable<BaseModel<Void>>

    @POST("api/1/poseidon/verification_code")
    fun sendVerificationCode(@Body body: Map<String, String>): Observable<BaseModel<Void>>
}
