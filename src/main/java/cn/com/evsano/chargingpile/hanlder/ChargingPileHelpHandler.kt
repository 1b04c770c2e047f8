package cn.com.evsano.chargingpile.hanlder

import android.app.Activity
import android.webkit.JavascriptInterface

/** What the help page may ask of the app: close itself. Calls come on the web view's thread. */
class ChargingPileHelpHandler(private val activity: Activity) {
    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { activity.finish() }
    }
}
