package cn.com.evsano.chargingpile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.evsano.chargingpile.hanlder.ChargingPileHelpHandler
import cn.com.evsano.chargingpile.ui.charging.ChargingPileHelpWebView
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R

/** The charging help page of one topic (1 = how to start charging), served by the app's server. */
class ChargingPileHelpActivity : TransBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charging_pile_help)
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        findViewById<CommonNavigationBarView>(R.id.header).run {
            setTitle(getString(R.string.charging_pile_help_title))
            setBackListener { finish() }
        }
        findViewById<ChargingPileHelpWebView>(R.id.help_web).run {
            setJavascriptInterface(ChargingPileHelpHandler(this@ChargingPileHelpActivity))
            loadUrl(NIONetwork.baseUrl + "pe/h5/charging_help?type=" + type)
        }
    }

    companion object {
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ChargingPileHelpActivity::class.java).putExtra(EXTRA_TYPE, type)
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
