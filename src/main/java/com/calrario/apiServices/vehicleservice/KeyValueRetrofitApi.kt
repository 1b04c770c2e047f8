package com.calrario.apiServices.vehicleservice

import cn.com.evsano.base.model.BaseModel
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The vehicle service's settings, kept as key-value entries. */
interface KeyValueRetrofitApi {
    @GET("api/1/config/key_value/{category}/{key}")
    fun getKeyValue(@Path("category") category: String, @Path("key") key: String): Observable<BaseModel<KeyValueItem>>

    @GET("api/1/config/key_value/fota/remote_fota_config")
    fun getRemoteFotaConfig(): Observable<BaseModel<RemoteFOTAConfig>>
}

/** One setting: its category, key and value (text, or JSON as text). */
class KeyValueItem(@SerializedName("category") val category: String? = null, @SerializedName("key") val key: String? = null,
                   @SerializedName("value") val value: Any? = null)

/** The remote update page's setting. */
class RemoteFOTAConfig(@SerializedName("remote_fota_config") val remoteFotaConfig: KeyValueItem)
