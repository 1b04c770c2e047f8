/*
 * Shows a web page in a WebView, reading the link and options from Intent extras that the
 * companion start helpers write. onCreate binds the views, then parseIntent fills the fields, then
 * initViews builds the header and the WebView. That order matters because initHeaderView reads
 * isShare and initWebView loads linkUrl. The page calls back through a JavaScript bridge named
 * "PEJsBridge" to ask for login, open a share sheet or close the activity. A loading view stays in
 * its loading state until the page reports 100% progress.
 */
package cn.com.evsano.chargingpile.ui.shareh5

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.chargingpile.ui.charging.ChargingPileHelpWebView
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.R
import cn.com.evsano.share.DefaultOnItemClickListener
import cn.com.evsano.share.ShareControllerHelper
import cn.com.evsano.share.data.ShareData
import cn.com.evsano.share.iinterface.IShareCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 充电桩分享的h5页
 */
class ChargingPileShareH5Activity : TransBaseActivity() {
    private lateinit var webView: ChargingPileHelpWebView
    /**
     * Created in initWebView, which must happen before configureWebView registers it. Touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var jsBridge: ChargingPileShareH5JsBridge
    private lateinit var navigationBar: CommonNavigationBarView
    private lateinit var webSettings: WebSettings
    private var linkUrl: String? = null
    /**
     * Set only by startWithAdInfo, and only when the value passed there is non-null. Otherwise it
     * stays null.
     */
    private var bannerType: String? = null
    private var adId: String? = null

    private var shareInfoId: String? = null

    /**
     * Decides whether the header shows the share icon. It is false when the is_share extra is
     * absent.
     */
    private var isShare: Boolean = false

    private var shareType: String? = null // 取自链接的 share_type 参数

    private val shareItemClickListener: DefaultOnItemClickListener =
            DefaultOnItemClickListener(this, DefaultItemClickCallback()).apply {
                this.setOnClickListener { }
            }

    private val mShareCallback: IShareCallback = ShareResultCallback(this)

    /**
     * Copies the launch extras into fields. Any missing extra leaves its field at the default
     * (false or null), and this must run before initViews.
     */
    fun parseIntent() {
        isShare = intent.getBooleanExtra("is_share", false)
        linkUrl = intent.getStringExtra("link_url")
        bannerType = intent.getStringExtra("bannertype")
        adId = intent.getStringExtra("ADID")
        // shareInfoId is assigned only when the extra exists, so a missing extra leaves the field
        // untouched instead of clearing it.
        intent.getStringExtra("share_info_id")?.let {
            this.shareInfoId = it
        }
        this.linkUrl?.also { linkUrl ->
            val uri = Uri.parse(linkUrl)
            val shareType = uri.getQueryParameter("share_type")
            if (shareType.isNullOrEmpty()) {
                return@also
            }
            this.shareType = Uri.parse(linkUrl).getQueryParameter("share_type")
        }
    }

    /**
     * Writes the share type into the data's function field before showing the bottom share sheet.
     * This changes the caller's ShareData instance.
     */
    fun showShareDialog(
            shareData: ShareData,
            shareType: String,
            shareItemClick: DefaultOnItemClickListener
    ) {
        shareData.function = shareType
        ShareControllerHelper.ShareAtBottomBuilderV2(this)
                .setData(3, shareData)
                .setItemClickListener(shareItemClick)
                .show()
    }

    /**
     * Builds the header first and then the web view, which starts loading the page.
     */
    fun initViews() {
        initHeaderView()
        initWebView()
    }

    fun initHeaderView() {
        navigationBar.setTitle("")
        // The share icon is shown only when isShare is true, but the option listener below is
        // attached in every case.
        if (isShare) {
            navigationBar.setOptIcon(R.drawable.public_share_b)
            navigationBar.setOptIconVisibility(true)
        }
        navigationBar.setOptIconListener(HeaderOptIconClickListener(this))
        navigationBar.setBackListener {
            finish()
        }
    }

    /**
     * Puts the loading view into its loading state, builds the bridge callbacks, configures the
     * WebView, and then loads linkUrl.
     */
    fun initWebView() {
        val loadingView: LoadingView = findViewById(R.id.loading_view)
        loadingView.setStatue(LoadingView.STATUS_LOADING)
        webSettings = webView.settings
        jsBridge = ChargingPileShareH5JsBridge(this, object : ChargingPileShareH5JsBridge.PostH5Interface {
            override fun requestLogin() {
                val loginController = AccountManager.getLoginController()
                // Login starts only when the user is not already logged in, so repeated requests
                // from the page do not open it twice.
                if (!loginController.isLogin()) {
                    AccountManager.getLoginController().login(this@ChargingPileShareH5Activity)
                }
            }

            override fun sharePost(data: ChargingPileShareH5JsBridge.SharePostInfoData) {

            }

            override fun shareLanding(data: ChargingPileShareH5JsBridge.ShareLandingInfoData) {
                // Uses the title, content, url and imageUrl sent by the page, and shares them with
                // the "share_webPage" type.
                val shareData = ShareData(
                        data.title,
                        data.content,
                        data.url,
                        data.imageUrl
                )
                showShareDialog(shareData, "share_webPage", shareItemClickListener)
            }

            override fun closePage() {
                finish()
            }

        })
        configureWebView()
        // The URL loads last, after the bridge is registered, so the page's scripts can reach
        // PEJsBridge from the start.
        SensorsDataAutoTrackHelper.loadUrl(webView, linkUrl);
    }

    fun configureWebView() {
        // JavaScript must be enabled for the page to call the interface registered on the next
        // line.
        webSettings.javaScriptEnabled = true
        webView.addJavascriptInterface(jsBridge, "PEJsBridge")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only progress of exactly 100 switches the view to loaded. Lower values leave the
                // loading state showing.
                if (newProgress == 100) {
                    val loadingView: LoadingView = findViewById(R.id.loading_view)
                    loadingView.setStatue(LoadingView.STATUS_LOADED)
                }
            }
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                return true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_share_h5)
        navigationBar = findViewById(R.id.navigation_bar)
        webView = findViewById(R.id.webView)
        // parseIntent must come before initViews, because initViews reads the fields it fills.
        parseIntent()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        fun start(context: Context, linkUrl: String, isShare: Boolean, shareInfoId: String?) {
            val intent = Intent(context, ChargingPileShareH5Activity::class.java)
            intent.putExtra("link_url", linkUrl)
            intent.putExtra("is_share", isShare)
            // share_info_id is put only when it is non-null, so parseIntent leaves shareInfoId
            // null.
            if (shareInfoId != null) {
                intent.putExtra("share_info_id", shareInfoId)
            }
            context.startActivity(intent)
        }

        /**
         * Works like start, and also puts ADID and bannertype when they are non-null, which
         * parseIntent reads into adId and bannerType.
         */
        fun startWithAdInfo(context: Context, linkUrl: String, isShare: Boolean, shareInfoId: String?, bannerType: String?, adId: String?) {
            val intent = Intent(context, ChargingPileShareH5Activity::class.java)
            intent.putExtra("link_url", linkUrl)
            intent.putExtra("is_share", isShare)
            if (shareInfoId != null) {
                intent.putExtra("share_info_id", shareInfoId)
            }
            if (adId != null) {
                intent.putExtra("ADID", adId)
            }
            if (bannerType != null) {
                intent.putExtra("bannertype", bannerType)
            }
            context.startActivity(intent)
        }
    }

}
