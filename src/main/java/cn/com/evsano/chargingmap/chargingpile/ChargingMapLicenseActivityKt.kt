/*
 * Shows a web page in a help web view under a navigation bar, taking the address and title from
 * intent extras that the static start method packs. onCreate sets the layout, reads the extras,
 * binds the views and only then loads the page; the title and address must be read before the
 * views and loader use them.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.com.evsano.chargingpile.hanlder.ChargingPileHelpHandler
import cn.com.evsano.chargingpile.ui.charging.ChargingPileHelpWebView
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChargingMapLicenseActivityKt : TransBaseActivity() {


    private var webView: ChargingPileHelpWebView? = null
    private var navigationBar: CommonNavigationBarView? = null
    private var url = ""
    private var title = ""

    private fun parseIntent() {
        var bundle = intent
        val url = bundle.getStringExtra("url")
        val title = bundle.getStringExtra("title")

        // Missing extras become empty strings, so later steps never see null.
        this.url = url ?: ""
        this.title = title ?: ""
    }

    private fun loadWebPage() {
        val builder = Uri.parse(url).buildUpon()
        // The JavaScript interface is attached before the page loads so the page can reach it from
        // the start.
        webView?.setJavascriptInterface(ChargingPileHelpHandler(this))
        // Loading goes through the analytics helper, which receives the web view and the rebuilt
        // address.
        SensorsDataAutoTrackHelper.loadUrl(webView!!, builder.build().toString())
    }

    private fun initViews() {
        webView = findViewById(R.id.help_web)
        navigationBar = findViewById(R.id.header)
        navigationBar!!.run {
            setLineVisibility(false)
            setBackListener {
                finish()
                overridePendingTransition(0, R.anim.resource_activity_exit)
            }
            setTitle(this@ChargingMapLicenseActivityKt.title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charging_pile_help)
        parseIntent()
        initViews()
        loadWebPage()
    }

    companion object {
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, ChargingMapLicenseActivityKt::class.java)
            // A non-activity context has no task to join, so the new-task flag is needed to start
            // the activity from it.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)

        }
    }
}
