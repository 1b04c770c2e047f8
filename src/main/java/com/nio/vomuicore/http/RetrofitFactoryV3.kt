package com.nio.vomuicore.http

import cn.com.evsano.data.api.NIONetwork
import com.nio.fd.domain.Service
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit for one service of the gateway, on the server address setting (NIONetwork.baseUrl). */
class RetrofitFactoryV3 private constructor(private val service: Service, private val provider: MercuryProviderImpl) {

    fun getRetrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(NIONetwork.baseUrl + service.path)
            .client(OkHttpClient.Builder().addInterceptor(provider).build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        @JvmStatic
        fun getInstance(service: Service, provider: MercuryProviderImpl): RetrofitFactoryV3 = RetrofitFactoryV3(service, provider)
    }
}
