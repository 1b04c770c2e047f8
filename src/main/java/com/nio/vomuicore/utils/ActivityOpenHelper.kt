package com.nio.vomuicore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a deep link ("nio://cars.vom/select?carSeries=ES6") in the screen that serves it. */
object ActivityOpenHelper {
    @JvmStatic
    fun open(context: Context?, url: String, flags: Int) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun a(context: Context?, url: String) = open(context, url, 0)
}
