package com.nio.vomuicore.router

import android.content.Intent
import cn.com.evsano.pecommon.activity.SimplePEWebActivity
import com.nio.vomuicore.utils.context.App

/** Opens a web page in the app's web screen. */
object WebMainRouter {
    /** [showTitle] keeps the page's own title bar text empty when false; [flags] are added to the screen's intent. */
    fun toWebMainActivity(url: String?, showTitle: Boolean, flags: Int) {
        val context = App.getContext()
        context.startActivity(Intent(context, SimplePEWebActivity::class.java)
                .putExtra(SimplePEWebActivity.EXTRA_URL, url)
                .putExtra(SimplePEWebActivity.EXTRA_SHOW_TITLE, showTitle)
                .addFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
