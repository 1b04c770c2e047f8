package com.nio.paymentsdk.net

import cn.com.evsano.account.AccountManager
import com.nio.core.http.interceptor.TokenInterceptor
import com.nio.fd.domain.ServerConfigurationMode

/** The pay server's request credentials: the signed-in account's token. */
class SignProviderImpl(private val mode: ServerConfigurationMode) : TokenInterceptor.SignProvider {
    override fun token(): String? = AccountManager.getInstance().token
}
