package com.nio.vomuicore.http

import cn.com.evsano.account.AccountManager
import okhttp3.Interceptor
import okhttp3.Response

/** Supplies what the app's gateway ("Mercury") wants on every call: the client and, when signed in, the account. */
class MercuryProviderImpl : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("app_id", APP_ID)
        AccountManager.getInstance().accountId?.let { builder.header("account_id", it) }
        return chain.proceed(builder.build())
    }

    companion object {
        const val APP_ID = "vom_nio_app_android"
    }
}
