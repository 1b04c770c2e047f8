package com.nio.vomuicore.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens the screen that serves a route URI ("nio://CommPayRoute"), handing it the extras. */
class UIRouter private constructor() {
    fun navigate(context: Context, uri: String, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    companion object {
        private val instance = UIRouter()

        @JvmStatic
        fun getInstance() = instance
    }
}
