package com.nio.vomconfuisdk.utils

import cn.com.evsano.data.api.NIONetwork

object ConfUtil {
    /** An option image's address: as given when absolute, else on the server's base-URL setting. */
    @JvmStatic
    fun getImageUrl(url: String?): String = when {
        url.isNullOrEmpty() -> ""
        url.startsWith("http") -> url
        else -> NIONetwork.baseUrl + url.trimStart('/')
    }
}
