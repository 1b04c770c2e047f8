package com.nio.vomuicore.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtil {
    /** Opens the dialer on the number. */
    @JvmStatic
    fun callPhone(context: Context, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "")))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
