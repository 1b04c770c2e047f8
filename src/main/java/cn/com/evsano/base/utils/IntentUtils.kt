package cn.com.evsano.base.utils

import android.content.Intent

object IntentUtils {
    /** The extra, or null without an intent or a readable extra. */
    @JvmStatic
    fun getStringExtra(intent: Intent?, name: String): String? = try {
        intent?.getStringExtra(name)
    } catch (e: RuntimeException) {
        null
    }
}
