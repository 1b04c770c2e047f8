package cn.com.evsano.redpacket.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.redpacket.R
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RedPacketCreateActivityTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    private fun open(vararg extras: Pair<String, String>): RedPacketCreateActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "RedPacketCreate")
        extras.forEach { intent.putExtra(it.first, it.second) }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        return Robolectric.buildActivity(RedPacketCreateActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    @Test
    fun aRedPacketIsMadeAndOneOfTheGroupOpensToItsResult() {
        val create = open("title" to "周末")
        fun fill(amount: String) {
            create.findViewById<EditText>(R.id.red_packet_create_amount).setText(amount)
            create.findViewById<EditText>(R.id.red_packet_create_credit).setText("100")
            create.findViewById<EditText>(R.id.red_packet_create_note).setText("周末快乐")
            create.findViewById<TextView>(R.id.red_packet_create_send).performClick()
        }
        server.put("/app/api/redpacket/v1/credit/create", """{"result_code":"credit_not_enough","message":"积分不足"}""")
        fill("3")
        awaitMain { ShadowToast.getTextOfLatestToast() == "积分不足" }
        server.put("/app/api/redpacket/v1/credit/create", """{"result_code":"success","data":{"credit_red_packet_id":"rp-2001"}}""")
        fill("3")
        awaitMain { create.isFinishing }
        assertEquals("amount=3&credit=100&title=%E5%91%A8%E6%9C%AB&note=%E5%91%A8%E6%9C%AB%E5%BF%AB%E4%B9%90",
            server.requests().last { it.path.endsWith("/credit/create") }.body)
        assertEquals(Activity.RESULT_OK to "rp-2001", shadowOf(create).resultCode to shadowOf(create).resultIntent.getStringExtra("red_packet_id"))

        val opening = open("red_packet_id" to "rp-2001", "group_id" to "g7")
        awaitMain { shadowOf(opening).peekNextStartedActivity() != null }
        assertEquals("id=rp-2001&group_id=g7", server.requests().last { it.path.endsWith("/credit/open") }.query)
        val result = Robolectric.buildActivity(RedPacketOpenResultActivity::class.java, shadowOf(opening).nextStartedActivity).setup().get()
        assertEquals("30" to "阿杰", result.findViewById<TextView>(R.id.red_packet_get_integral_text).text.toString() to
            result.findViewById<TextView>(R.id.red_packet_result_name_text).text.toString())
    }
}
