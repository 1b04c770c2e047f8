package cn.com.evsano.base.utils

import android.content.Context
import android.content.Intent

object BroadcastUtils {
    /** Sends the intent as a broadcast inside this app. */
    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
    }
}
