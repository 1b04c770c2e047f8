package com.nio.vomuicore.http

import com.nio.fd.domain.Service
import retrofit2.Retrofit

/** The older factory: the app service with the default gateway provider. */
class RetrofitFactory private constructor() {

    fun getRetrofit(): Retrofit = RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit()

    companion object {
        private val INSTANCE = RetrofitFactory()

        @JvmStatic
        fun getInstance(): RetrofitFactory = INSTANCE
    }
}
