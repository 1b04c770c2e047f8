package com.nio.vomconfsdk.data.domain.repository

import com.nio.vomconfsdk.ApiProvider
import com.nio.vomconfsdk.model.InitData
import com.nio.vomconfsdk.model.InitDataRequestInfo
import com.nio.vomconfsdk.model.ModifyOptionRequestInfo
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The configurator server's calls: a configuration's first data, a change of its options, and the configuration of
 * a given option set. Each answer's "data" becomes InitData; any other result code is an error.
 */
class Repository4Configurator(private val provider: ApiProvider = ApiProvider.DEFAULT) {
    interface ConfApi {
        @POST("api/conf/v1/init")
        fun initData(@Body body: RequestBody): Observable<ResponseBody>

        @POST("api/conf/v1/modify")
        fun modifyOption(@Body body: RequestBody): Observable<ResponseBody>

        @POST("api/conf/v1/configuration")
        fun fetchConfiguration(@Body body: RequestBody): Observable<ResponseBody>
    }

    private fun api() = provider.create(ConfApi::class.java)

    fun initData(info: InitDataRequestInfo): Observable<InitData> = api().initData(body(info.toJSONObject())).map(::parse)

    fun modifyOption(info: ModifyOptionRequestInfo): Observable<InitData> =
        api().modifyOption(body(info.toJSONObject())).map(::parse)

    fun fetchConfiguration(carType: String?, options: Map<String, String>, language: String?): Observable<InitData> {
        val json = JSONObject().put("carType", carType ?: "").put("options", JSONObject(options))
        if (!language.isNullOrEmpty()) json.put("language", language)
        return api().fetchConfiguration(body(json)).map(::parse)
    }

    private fun body(json: JSONObject?) =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (json ?: JSONObject()).toString())

    private fun parse(response: ResponseBody): InitData {
        val json = JSONObject(response.string())
        if (json.optString("result_code") != "success") {
            throw IllegalStateException(json.optString("message", json.optString("result_code")))
        }
        return InitData.fromJSONObject(json.optJSONObject("data") ?: JSONObject())
    }
}
