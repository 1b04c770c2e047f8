package cn.com.evsano.link

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens app links (deep links and web pages) through whatever screen handles them. */
object DeepLinkManager {
    /** Starts an ACTION_VIEW for [link]; false when the link is blank or nothing handles it. */
    @JvmStatic
    fun open(context: Context?, link: String?): Boolean {
        if (context == null || link.isNullOrBlank()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun navigate(context: Context, link: String?): Boolean = open(context, link)
}
