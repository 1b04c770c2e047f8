package cn.com.evsano.common.base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AndroidSysUtil {
    /** Opens the system settings of this app (where its permissions are granted). */
    @JvmStatic
    fun b(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
