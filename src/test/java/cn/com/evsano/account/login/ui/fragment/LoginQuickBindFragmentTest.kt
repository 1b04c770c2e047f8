package cn.com.evsano.account.login.ui.fragment

import android.content.Intent
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.start.LoginQuickBindHost
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginQuickBindFragmentTest {
    @Test
    fun theLauncherOpensTheOneTapBindWhoseTapBindsTheCarriersTokenAndSignsIn() {
        val server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "LoginQuickBind")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(LoginQuickBindHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        host.supportFragmentManager.fragments.single().requireView().performClick()
        awaitMain { host.isFinishing }
        assertEquals("A10087", AccountManager.getInstance().accountId)
        assertTrue(server.requests().last { it.path == "/acc/2c/login/quick/bind" }.body.contains("\"qt-5521\""))
        AccountManager.getInstance().logout()
        server.stop()
    }

    @Test
    fun aRefusedBindShowsTheFailedTipAndStays() {
        val server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        server.put("/acc/2c/login/quick/bind", """{"result_code":"internal_error","message":"服务繁忙"}""")
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "LoginQuickBind")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(LoginQuickBindHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        host.supportFragmentManager.fragments.single().requireView().performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("获取本机号码失败，请使用其他方式登录", ShadowToast.getTextOfLatestToast())
        assertFalse(host.isFinishing)
        server.stop()
    }
}
