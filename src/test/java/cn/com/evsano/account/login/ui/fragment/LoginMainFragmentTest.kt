package cn.com.evsano.account.login.ui.fragment

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.R
import cn.com.evsano.account.login.ui.activity.LoginCountryCodeSelectActivity
import cn.com.evsano.account.login.ui.activity.LoginMainActivity
import cn.com.evsano.account.login.ui.activity.LoginThirdAddProfileActivity
import cn.com.evsano.account.login.ui.view.LoginPolicyLayout
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginMainFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().logout()
    }

    @After
    fun tearDown() {
        server.stop()
        AccountManager.getInstance().logout()
    }

    private fun open() = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()

    private fun tick(activity: Activity) =
        (activity.findViewById<LoginPolicyLayout>(R.id.pl_login_statement).getChildAt(0) as CheckBox).performClick()

    @Test
    fun aPhoneLoginWithTheVerifyCodeSetsTheAccount() {
        val activity = open()
        activity.findViewById<EditText>(R.id.login_main_login_phone_edit).setText("13800138000")
        tick(activity)
        activity.findViewById<TextView>(R.id.login_main_login_button).performClick()
        awaitMain { activity.findViewById<EditText>(R.id.login_verify_code_edit) != null }
        assertTrue(server.requests().any { it.path == "/acc/2c/login/verify_code" && it.body.contains("\"mobile\":\"13800138000\"") })
        assertTrue(server.requests().any { it.path == "/acc/2c/privacy/agree" && it.body.contains("\"version\":3") })

        activity.findViewById<EditText>(R.id.login_verify_code_edit).setText("2468")
        activity.findViewById<Button>(R.id.login_verify_code_button).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("A10086", AccountManager.getInstance().accountId)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(server.requests().any { it.path == "/acc/2c/login/mobile" && it.body.contains("\"verify_code\":\"2468\"") })
    }

    @Test
    fun noCodeIsAskedForWithoutThePolicyTickOrWithAWrongNumber() {
        val activity = open()
        val login = activity.findViewById<TextView>(R.id.login_main_login_button)
        activity.findViewById<EditText>(R.id.login_main_login_phone_edit).setText("13800138000")
        assertTrue(login.isEnabled)
        login.performClick()
        assertEquals("请先阅读并同意隐私政策", ShadowToast.getTextOfLatestToast())

        tick(activity)
        activity.findViewById<EditText>(R.id.login_main_login_phone_edit).setText("2380013800")
        assertFalse(login.isEnabled)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // past the double-click guard
        login.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        runMainFor(3000)
        assertFalse(server.requests().any { it.path == "/acc/2c/login/verify_code" })
    }

    @Test
    fun aPickedCountryCodeShowsOnTheLoginPageAndRechecksTheTypedNumber() {
        val activity = open()
        val login = activity.findViewById<TextView>(R.id.login_main_login_button)
        activity.findViewById<EditText>(R.id.login_main_login_phone_edit).setText("23800138")
        assertFalse(login.isEnabled)
        val code = activity.findViewById<TextView>(R.id.tv_country_code)
        assertEquals("+86", code.text.toString())
        code.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10010, started.requestCode)
        val picker = Robolectric.buildActivity(LoginCountryCodeSelectActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        list.performItemClick(null, 1, 1)
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("+852", code.text.toString())
        assertTrue(login.isEnabled)
    }

    @Test
    fun aWechatLoginWithoutPhoneIsBoundToTheCarrierNumberAndSignsIn() {
        val activity = open()
        tick(activity)
        activity.findViewById<Button>(R.id.login_main_wechat_login_button).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10001, started.requestCode)
        assertTrue(server.requests().any { it.path == "/acc/2c/login/third" && it.body.contains("\"network\":\"wechat\"") })

        val bind = Robolectric.buildActivity(LoginThirdAddProfileActivity::class.java, started.intent).setup().get()
        val number = bind.findViewById<TextView>(R.id.login_main_login_phone_edit)
        awaitMain { number.text.isNotEmpty() }
        assertEquals("+86 138****8000", number.text.toString())
        bind.findViewById<TextView>(R.id.login_main_login_button).performClick()
        awaitMain { bind.isFinishing }
        assertEquals("A10087", AccountManager.getInstance().accountId)
        assertTrue(server.requests().any { it.path == "/acc/2c/login/quick/bind" && it.body.contains("\"token\":\"qt-5521\"") })

        shadowOf(activity).receiveResult(started.intent, shadowOf(bind).resultCode, null)
        assertTrue(activity.isFinishing)
    }
}
