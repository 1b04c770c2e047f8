package cn.com.evsano.chargingpile.ui.charging

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.manager.SgcH5Manager
import cn.com.evsano.map.R
import cn.com.evsano.share.DefaultOnItemClickListener
import cn.com.evsano.share.ShareControllerHelper
import cn.com.evsano.share.data.ShareData
import cn.com.evsano.share.iinterface.IShareCallback
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * The V2G (SGC) page: loads once the server gave the user's token; the page may share itself ("shareWebPage")
 * and close itself ("closePage"), and hears of a new intent ("newIntent").
 */
class SGCV2GActivity : AppCompatActivity(), SgcH5Manager.Callback {
    lateinit var webView: BridgeWebView
    private val manager = SgcH5Manager(this)
    private var shareSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_sgc_v2g)
        webView = findViewById(R.id.sgc_web)
        shareSource = intent.getStringExtra(EXTRA_SHARE_SOURCE)
        webView.registerHandler("closePage", ClosePageHandler(this))
        webView.registerHandler("shareWebPage", ShareWebPageHandler(this))
        manager.init()
    }

    override fun onDestroy() {
        manager.callback = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        webView.callHandler("newIntent", intent.dataString, NewIntentCallback)
    }

    override fun onTokenReady(url: String) {
        webView.loadUrl(url)
    }

    override fun onError(message: String) {
        ToastUtils.show(this, message)
    }

    /** The share sheet for the page; a channel shares it through the system's share screen. */
    fun shareWithChannel(shareData: ShareData, function: String, source: String?) {
        shareData.function = function
        ShareControllerHelper.ShareAtBottomBuilderV2(this)
            .setData(3, shareData)
            .setItemClickListener(DefaultOnItemClickListener(this, object : IShareCallback {}).apply { setNeedCallback(source != null) })
            .show()
    }

    companion object {
        const val EXTRA_SHARE_SOURCE = "share_source"

        @JvmStatic
        fun getShareSource(activity: SGCV2GActivity) = activity.shareSource
    }
}
