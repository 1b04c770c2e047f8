package cn.com.evsano.common.base.utils

import android.content.Context
import android.net.ConnectivityManager

object AndroidSysUtil {
    /** True when the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
