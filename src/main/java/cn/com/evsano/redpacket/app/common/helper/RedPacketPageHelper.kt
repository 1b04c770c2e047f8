package cn.com.evsano.redpacket.app.common.helper

import android.content.Context
import cn.com.evsano.link.DeepLinkManager

/** Opens the pages that red packets link to. */
object RedPacketPageHelper {
    @JvmStatic
    fun openPage(context: Context, link: String?) = DeepLinkManager.open(context, link)
}
