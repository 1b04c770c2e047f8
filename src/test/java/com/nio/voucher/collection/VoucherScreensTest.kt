package com.nio.voucher.collection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.login.ui.activity.LoginMainActivity
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.voucher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoucherScreensTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("u1", "token-1")
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun receive(code: String): ReceiveVoucherActivity {
        val activity = Robolectric.buildActivity(ReceiveVoucherActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.voucherCodeInput).setText(code)
        activity.findViewById<View>(R.id.receiveButton).performClick()
        return activity
    }

    @Test
    fun aSignedInUserTakesAVoucherByItsCode() {
        val activity = receive("NIO-2026")
        awaitMain { activity.isFinishing }
        assertTrue(server.requests().single { it.path == "/api/1/voucher/receive" }.body.contains("NIO-2026"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aSignedOutUserIsSentToTheLoginAndARefusalShowsTheServersMessage() {
        AccountManager.getInstance().logout()
        val gated = Robolectric.buildActivity(ReceiveVoucherActivity::class.java).setup().get()
        assertTrue(gated.isFinishing)
        assertEquals(LoginMainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        AccountManager.getInstance().setAccount("u1", "token-1")
        server.put("api/1/voucher/receive", """{"result_code":"invalid_param","message":"兑换码已失效"}""")
        val refused = receive("OLD")
        awaitMain { ShadowToast.getTextOfLatestToast() == "兑换码已失效" }
        assertEquals("兑换码已失效", ShadowToast.getTextOfLatestToast())
        server.put("api/1/voucher/receive", """{"result_code":"internal_error","message":" "}""")
        refused.findViewById<View>(R.id.receiveButton).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == refused.getString(R.string.voucher_receive_fail) }
        assertEquals(refused.getString(R.string.voucher_receive_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun takingAVoucherInTheCentreReloadsTheListAndAHandedVoucherEndsTheShareScreen() {
        val centre = Robolectric.buildActivity(VoucherCollectionActivity::class.java).setup().get()
        awaitMain { (centre.findViewById<LinearLayout?>(R.id.voucherList)?.childCount ?: 0) == 2 }
        (centre.findViewById<LinearLayout>(R.id.voucherList).getChildAt(0) as TextView).performClick()
        awaitMain { server.requests().count { it.path == "/api/1/voucher/list" } >= 2 && server.requests().any { it.path == "/api/1/voucher/receive" } }
        assertTrue(server.requests().single { it.path == "/api/1/voucher/receive" }.body.contains("\"id\":\"V1\""))

        val share = Robolectric.buildActivity(VoucherList2ShareActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VoucherList2ShareActivity::class.java).putExtra("friend_id", "F7")).setup().get()
        assertEquals("充电券", (share.findViewById<LinearLayout>(R.id.indicator).getChildAt(0) as TextView).text.toString())
        awaitMain { (share.findViewById<LinearLayout?>(R.id.voucherList)?.childCount ?: 0) == 2 }
        (share.findViewById<LinearLayout>(R.id.voucherList).getChildAt(1) as TextView).performClick()
        awaitMain { share.isFinishing }
        assertTrue(server.requests().single { it.path == "/api/1/voucher/transfer" }.body.contains("\"friend_id\":\"F7\""))
    }
}
