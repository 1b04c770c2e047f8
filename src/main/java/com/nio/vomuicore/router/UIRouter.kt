package com.nio.vomuicore.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens the SDK's routes (nio://...) in the app's screen that handles them. */
class UIRouter private constructor() {
    /** For a result; false when no screen serves the route. */
    fun openUri(activity: Activity, uri: String, requestCode: Int, args: Bundle?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(activity.packageName)
        if (args != null) intent.putExtras(args)
        return try {
            activity.startActivityForResult(intent, requestCode)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    fun navigate(context: Context, uri: String, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(context.packageName)
        extras?.let { intent.putExtras(it) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        private val instance = UIRouter()

        @JvmStatic
        fun getInstance() = instance
    }
}
