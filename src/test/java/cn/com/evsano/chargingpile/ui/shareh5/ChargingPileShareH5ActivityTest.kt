package cn.com.evsano.chargingpile.ui.shareh5

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.map.R
import cn.com.evsano.chargingpile.ui.charging.ChargingPileHelpWebView
import cn.com.evsano.start.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChargingPileShareH5ActivityTest {
    private fun open(): ChargingPileShareH5Activity {
        val extras = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "ChargingPileShareH5")
            .putExtra("link_url", "https://h5.example/share?share_type=landing").putExtra("is_share", true).putExtra("share_info_id", "S1")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, extras).setup().get()
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(ChargingPileShareH5Activity::class.java, intent).setup().get()
    }

    @Test
    fun thePageLoadsAndItsBridgeSharesTheLandingPageAsksForLoginAndCloses() {
        val activity = open()
        val web = activity.findViewById<ChargingPileHelpWebView>(R.id.webView)
        assertEquals("https://h5.example/share?share_type=landing", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("PEJsBridge") as ChargingPileShareH5JsBridge

        bridge.shareLanding("{\"title\":\"Swap with me\",\"content\":\"Go\",\"url\":\"https://h5.example/l\"}")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        ((sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2) as TextView).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://h5.example/l"))

        bridge.requestLogin()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        bridge.closePage()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
