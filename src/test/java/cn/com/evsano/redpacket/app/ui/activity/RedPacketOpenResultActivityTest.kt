package cn.com.evsano.redpacket.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.login.ui.activity.LoginMainActivity
import cn.com.evsano.redpacket.R
import cn.com.evsano.redpacket.app.common.data.RedPacketIntentData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketOpenResultActivityTest {
    private fun open(data: RedPacketIntentData): RedPacketOpenResultActivity {
        val app = RuntimeEnvironment.getApplication()
        RedPacketOpenResultActivity.start(app, data)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(RedPacketOpenResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCreditsShowAndTheCreditLinkOpensOnlyWhenSignedIn() {
        AccountManager.getInstance().logout()
        val activity = open(RedPacketIntentData(integral = 88, nickName = "小蓝"))
        assertEquals("88", activity.findViewById<TextView>(R.id.red_packet_get_integral_text).text.toString())
        assertEquals("小蓝", activity.findViewById<TextView>(R.id.red_packet_result_name_text).text.toString())
        assertEquals("恭喜你抢到积分红包", activity.findViewById<TextView>(R.id.red_packet_result_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.red_packet_open_result_medal_icon).visibility)

        val link = activity.findViewById<TextView>(R.id.red_packet_check_integral_text)
        assertEquals("查看我的积分", link.text.toString())
        link.performClick()
        assertEquals(LoginMainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        AccountManager.getInstance().setAccount("A1", "t")
        link.performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("nio://my/credit", opened.dataString)
        AccountManager.getInstance().logout()
    }

    @Test
    fun noCreditsShowTheEmptyTextAndTheDefaultName() {
        val activity = open(RedPacketIntentData(integral = 0))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.red_packet_get_integral_container).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.red_packet_get_no_integral_text).visibility)
        assertEquals("车主用户", activity.findViewById<TextView>(R.id.red_packet_result_name_text).text.toString())
    }
}
