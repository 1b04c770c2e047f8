package cn.com.evsano.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object AndroidUtils {
    /** This device's id (ANDROID_ID), "" when there is none. */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
