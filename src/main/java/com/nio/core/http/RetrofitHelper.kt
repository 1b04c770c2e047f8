package com.nio.core.http

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds a Retrofit on a base URL with the given interceptors (Gson bodies, Rx calls). */
class RetrofitHelper {
    private var baseUrl: String? = null
    private val interceptors = ArrayList<Interceptor>()
    private var retrofit: Retrofit? = null

    fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

    fun addInterceptor(interceptor: Interceptor) = apply { interceptors.add(interceptor) }

    fun build(): RetrofitHelper = apply {
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl!!).client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = (retrofit ?: build().retrofit!!).create(service)
}
