package cn.com.evsano.pecommon.activity

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.pecommon.view.PECommonWebView
import cn.com.evsano.start.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimplePEWebActivityTest {
    private fun open(url: String?, title: String): SimplePEWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SimplePEWebActivity::class.java)
            .putExtra(SimplePEWebActivity.EXTRA_URL, url)
            .putExtra(SimplePEWebActivity.EXTRA_TITLE, title)
        return Robolectric.buildActivity(SimplePEWebActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageSetsAndReadsTheTitleThroughTheBridge() {
        val activity = open("https://pe.example/help", "帮助")
        val web = shadowOf(activity.webView)
        assertEquals("https://pe.example/help", web.lastLoadedUrl)
        assertEquals("帮助", activity.titleBar.titleView.text.toString())
        val bridge = web.getJavascriptInterface(PECommonWebView.BRIDGE_NAME)
        val call = bridge.javaClass.getMethod("PEJSCallNativeCallBack", String::class.java).apply { isAccessible = true }
        assertEquals("充电须知", call.invoke(bridge, "{\"method\":\"setTitle\",\"params\":{\"title\":\"充电须知\"}}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("充电须知", activity.titleBar.titleView.text.toString())
        call.invoke(bridge, "{\"method\":\"getTitle\",\"params\":{}}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:native.CallBackMethod(\"\",\"充电须知\")", web.lastLoadedUrl)
    }

    @Test
    fun aPageOpenedWithoutTitleKeepsTheTitleBarEmpty() {
        com.nio.vomuicore.router.WebMainRouter.toWebMainActivity("https://pe.example/loan", false, 0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(SimplePEWebActivity::class.java, intent).setup().get()
        val bridge = shadowOf(activity.webView).getJavascriptInterface(PECommonWebView.BRIDGE_NAME)
        bridge.javaClass.getMethod("PEJSCallNativeCallBack", String::class.java).apply { isAccessible = true }
            .invoke(bridge, "{\"method\":\"setTitle\",\"params\":{\"title\":\"贷款详情\"}}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", activity.titleBar.titleView.text.toString())
    }

    @Test
    fun backButtonLeavesTheFirstPage() {
        val activity = open(null, "")
        activity.titleBar.backView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherOpensTheScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.open("SimplePEWeb"))
        assertEquals(SimplePEWebActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }
}
