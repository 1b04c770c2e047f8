package com.nio.core.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in account's token (when there is one) as the Authorization header of each request. */
class TokenInterceptor(private val signProvider: SignProvider) : Interceptor {
    interface SignProvider {
        fun token(): String?
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = signProvider.token()
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
