package cn.com.evsano.base.utils

import android.content.Context
import android.net.ConnectivityManager

/** The device's network state. */
object NetworkUtils {
    /** True when the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
