package com.nio.vomuicore.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens the SDK's routes (nio://...) in the app's screen that handles them, for a result. */
class UIRouter private constructor() {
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

    companion object {
        private val INSTANCE = UIRouter()

        @JvmStatic
        fun getInstance(): UIRouter = INSTANCE
    }
}
