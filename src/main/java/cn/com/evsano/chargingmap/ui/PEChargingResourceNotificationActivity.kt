package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.map.R

/** The page a resource notice links to, titled with its link text; a V2G notice also says V2G is offered. */
class PEChargingResourceNotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingmap_activity_resource_notification)
        title = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.notification_v2g_hint).visibility =
            if (intent.getBooleanExtra(EXTRA_V2G, false)) View.VISIBLE else View.GONE
        intent.getStringExtra(EXTRA_URL)?.let { findViewById<WebView>(R.id.notification_web).loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_V2G = "start_with_v2g"

        @JvmStatic
        fun start(context: Context, url: String?, title: String?, startWithV2G: Boolean) {
            val intent = Intent(context, PEChargingResourceNotificationActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_V2G, startWithV2G)
            context.startActivity(intent)
        }
    }
}
