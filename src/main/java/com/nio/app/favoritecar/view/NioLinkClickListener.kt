package com.nio.app.favoritecar.view

import android.view.View
import cn.com.evsano.link.DeepLinkManager

/** The nio service card's link opens its page. */
internal class NioLinkClickListener(private val link: String, private val view: ServiceBlockView) : View.OnClickListener {
    override fun onClick(v: View) {
        DeepLinkManager.open(view.context, link)
    }
}
