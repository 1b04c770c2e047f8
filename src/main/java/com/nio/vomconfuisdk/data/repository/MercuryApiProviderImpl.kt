package com.nio.vomconfuisdk.data.repository

import cn.com.evsano.data.api.NIONetwork
import com.nio.vomconfsdk.ApiProvider

/** The configurator UI's API provider: the app's HTTP client on its base-URL setting. */
class MercuryApiProviderImpl : ApiProvider {
    override fun <T> create(service: Class<T>): T = NIONetwork.getInstance().create(service)
}
