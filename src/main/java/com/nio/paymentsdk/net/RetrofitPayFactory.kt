/*
 * Provides one shared service factory for the payment network layer. The single instance reads the
 * NIOAPP server configuration, builds the base URL from its scheme and host, and adds a
 * TokenInterceptor that uses a SignProviderImpl for the same configuration. Callers obtain API
 * interfaces through getInstance().createService.
 */
package com.nio.paymentsdk.net

import com.nio.core.http.RetrofitHelper
import com.nio.core.http.interceptor.TokenInterceptor
import com.nio.fd.domain.ServerUtils
import com.nio.fd.domain.Service

class RetrofitPayFactory private constructor() {
	private val retrofit: RetrofitHelper

	init {
		val tempConfigurationMode = ServerUtils.getServerConfigurationMode(Service.NIOAPP)
		val tempSignProvider = SignProviderImpl(tempConfigurationMode)
		// The trailing slash makes relative endpoint paths resolve under the host root.
		val baseUrl = "${tempConfigurationMode.getScheme()}://${tempConfigurationMode.getHost()}/"
		retrofit = RetrofitHelper()
		retrofit.setBaseUrl(baseUrl)
				.addInterceptor(TokenInterceptor(tempSignProvider)).build()
	}

	fun <T> createService(service: Class<T>): T {
		return if (retrofit != null) retrofit.create(service) else instance.createService(service)
	}

	companion object {
		/**
		 * Built eagerly with the companion object, so the server configuration is read once.
		 */
		private val instance = RetrofitPayFactory()
		@JvmStatic
		fun getInstance(): RetrofitPayFactory {
			return instance
		}
	}
}
