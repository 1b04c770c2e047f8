/*
 * Bridge handler that parses the web page's JSON into a map and shares a ShareData built from its
 * title, description, url and image through the activity's shareWithChannel.
 */
package cn.com.evsano.chargingpile.ui.charging

import cn.com.evsano.base.utils.GsonCore
import cn.com.evsano.share.data.ShareData
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class ShareWebPageHandler(private val activity: SGCV2GActivity) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        val shareData: Map<*, *>? = GsonCore.fromJson(data, MutableMap::class.java)
        shareData?.let {
            val title = it["title"] as? String ?: ""
            val description = it["description"] as? String ?: ""
            val url = it["url"] as? String
            val image = it["image"] as? String ?: ""
            // Only url has no empty default: when it is missing or not a string, nothing is
            // shared, and the callback is not answered in either case.
            url?.let {
                activity.shareWithChannel(
                    ShareData(title, description, url, image), "share_webPage",
                    SGCV2GActivity.getShareSource(activity)
                )
            }
        }

    }

}
