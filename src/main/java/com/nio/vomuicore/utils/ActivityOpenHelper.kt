package com.nio.vomuicore.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app link (nio://...) in the screen that serves it. */
object ActivityOpenHelper {
    @JvmStatic
    fun openUrl(context: Context, url: String?, flags: Int): Boolean {
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags)
        intent.setPackage(context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun open(context: Context?, url: String, flags: Int) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    @JvmStatic
    fun open(context: Context?, url: String) = open(context, url, 0)
}
