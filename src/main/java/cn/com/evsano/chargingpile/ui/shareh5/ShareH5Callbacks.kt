package cn.com.evsano.chargingpile.ui.shareh5

import android.view.View
import android.webkit.WebView
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.map.R
import cn.com.evsano.share.DefaultOnItemClickListener
import cn.com.evsano.share.data.ShareData
import cn.com.evsano.share.iinterface.IShareCallback

/** The share sheet's channel taps need no answer here. */
class DefaultItemClickCallback : IShareCallback

/** Tells the user how a share ended. */
class ShareResultCallback(private val activity: ChargingPileShareH5Activity) : IShareCallback {
    override fun onSuccess(channel: Int) = ToastUtils.show(activity, activity.getString(R.string.share_success))

    override fun onFail(channel: Int) = ToastUtils.show(activity, activity.getString(R.string.share_failed))
}

/** The share icon shares the page being shown. */
class HeaderOptIconClickListener(private val activity: ChargingPileShareH5Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val page = activity.findViewById<WebView>(R.id.webView)
        activity.showShareDialog(ShareData(page.title, null, page.url, null), "share_webPage",
            DefaultOnItemClickListener(activity, ShareResultCallback(activity)))
    }
}
