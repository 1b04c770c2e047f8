package cn.com.evsano.base.utils

import cn.com.evsano.start.App

object AppInfoUtils {
    /** The app's version code. */
    @JvmStatic
    fun getVersionCode(): Long {
        val app = App.instance
        return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    }
}
