package com.nio.domobile.nioapp.myorders

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an order's link (a deep link or page address) as a view intent. */
class RouteUtil private constructor() {
    fun route(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            android.util.Log.w("RouteUtil", "no screen for $url")
        }
    }

    companion object {
        private val INSTANCE = RouteUtil()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
