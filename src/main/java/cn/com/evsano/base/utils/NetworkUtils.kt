package cn.com.evsano.base.utils

import android.content.Context
import android.net.ConnectivityManager

/** The device's network state. */
object NetworkUtils {
    /** True when a network is there (a request may go out). */
    @JvmStatic
    fun a(context: Context): Boolean = b(context)

    /** True when the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun b(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
