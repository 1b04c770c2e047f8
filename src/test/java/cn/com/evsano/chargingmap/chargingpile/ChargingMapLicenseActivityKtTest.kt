package cn.com.evsano.chargingmap.chargingpile

import android.content.Intent
import cn.com.evsano.chargingpile.hanlder.ChargingPileHelpHandler
import cn.com.evsano.chargingpile.ui.charging.ChargingPileHelpWebView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargingMapLicenseActivityKtTest {
    @Test
    fun licencePageShowsTheTitleLoadsTheUrlAndClosesFromThePage() {
        val app = RuntimeEnvironment.getApplication()
        ChargingMapLicenseActivityKt.start(app, "https://power.example/licence?v=1", "充电协议")
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(ChargingMapLicenseActivityKt::class.java, intent).setup().get()
        assertEquals("充电协议", activity.findViewById<CommonNavigationBarView>(R.id.header).titleView.text.toString())
        val web = shadowOf(activity.findViewById<ChargingPileHelpWebView>(R.id.help_web))
        assertEquals("https://power.example/licence?v=1", web.lastLoadedUrl)
        (web.getJavascriptInterface(ChargingPileHelpWebView.JS_NAME) as ChargingPileHelpHandler).closePage()
        assertTrue(activity.isFinishing)
    }
}
