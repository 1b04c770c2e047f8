package cn.com.evsano.link.utils

import android.content.Intent

object IntentUtils {
    /** The parameter [key] of the intent's link (its query), else the intent's extra of that name. */
    @JvmStatic
    fun getParam(intent: Intent?, key: String): String? =
        intent?.data?.getQueryParameter(key) ?: intent?.getStringExtra(key)
}
