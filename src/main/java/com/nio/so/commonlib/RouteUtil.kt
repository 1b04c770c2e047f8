package com.nio.so.commonlib

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Links between the service screens: nio://so/<path>?<params>, opened as a view intent. */
class RouteUtil private constructor() {
    fun buildUrl(path: String, params: Map<String, String?>): String {
        val builder = Uri.parse("nio://so$path").buildUpon()
        params.forEach { (k, v) -> builder.appendQueryParameter(k, v ?: "") }
        return builder.build().toString()
    }

    /** The order list of one kind of service. */
    fun getRouteUrl(key: String): String = buildUrl("/serviceOrders", mapOf("tabCode" to key))

    fun navigate(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            com.nio.so.commonlib.utils.LogUtils.error(e)
        }
    }

    companion object {
        private val INSTANCE = RouteUtil()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
