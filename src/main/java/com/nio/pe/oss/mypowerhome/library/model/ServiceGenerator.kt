package com.nio.pe.oss.mypowerhome.library.model

import cn.com.evsano.account.AccountManager
import cn.com.evsano.data.api.NIONetwork
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * The power-home server's services on the base-URL setting, with the account's token. An answer
 * {"result_code": "success", "data": ...} gives its data; any other result code is an error with its message.
 */
object ServiceGenerator {
    @JvmStatic
    fun <T> createService(service: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = AccountManager.getInstance().token
            val request = if (token.isNullOrEmpty()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            chain.proceed(request)
        }.build()
        return Retrofit.Builder().baseUrl(NIONetwork.baseUrl).client(client)
            .addConverterFactory(DataConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(service)
    }

    private object DataConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, Any> { body ->
                val answer: JsonObject = JsonParser.parseString(body.string()).asJsonObject
                if (answer.get("result_code")?.asString != "success") {
                    throw IOException(answer.get("message")?.asString ?: "request failed")
                }
                Gson().fromJson(answer.get("data"), type)
            }
    }
}
