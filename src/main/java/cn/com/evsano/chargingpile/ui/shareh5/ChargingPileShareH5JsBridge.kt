package cn.com.evsano.chargingpile.ui.shareh5

import android.app.Activity
import android.webkit.JavascriptInterface
import cn.com.evsano.base.utils.GsonCore
import com.google.gson.annotations.SerializedName

/** What the share page may ask of the app ("PEJsBridge"): sign in, share a poster or the landing page, close. */
class ChargingPileShareH5JsBridge(private val activity: Activity, private val postH5Interface: PostH5Interface) {
    interface PostH5Interface {
        fun requestLogin()
        fun sharePost(data: SharePostInfoData)
        fun shareLanding(data: ShareLandingInfoData)
        fun closePage()
    }

    class SharePostInfoData {
        @SerializedName("image_url")
        var imageUrl: String? = null
    }

    class ShareLandingInfoData {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null
    }

    @JavascriptInterface
    fun requestLogin() = activity.runOnUiThread { postH5Interface.requestLogin() }

    @JavascriptInterface
    fun sharePost(json: String?) {
        val data = GsonCore.fromJson(json, SharePostInfoData::class.java) ?: return
        activity.runOnUiThread { postH5Interface.sharePost(data) }
    }

    @JavascriptInterface
    fun shareLanding(json: String?) {
        val data = GsonCore.fromJson(json, ShareLandingInfoData::class.java) ?: return
        activity.runOnUiThread { postH5Interface.shareLanding(data) }
    }

    @JavascriptInterface
    fun closePage() = activity.runOnUiThread { postH5Interface.closePage() }
}
