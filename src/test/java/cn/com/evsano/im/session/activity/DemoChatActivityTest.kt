package cn.com.evsano.im.session.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.presentation.event.V2MessageEvent
import cn.com.evsano.im.session.input.plugin.CommunityActivityPlugin
import cn.com.evsano.im.userinfo.IUserInfoManager
import cn.com.evsano.im.userinfo.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMConversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DemoChatActivityTest {
    @Test
    fun navToChatShowsTheHistorySendsAndShowsArrivingMessages() {
        imLogin("im_4004")
        val arriving = imSend("在吗", "im_1001")
        imLogin("im_1001")
        imSend("明天见", null, "g_travel")
        ARouter.getInstance().navigation(IUserInfoManager::class.java).saveUserInfo("im_4004", UserInfo().apply { name = "小周" })

        val app = RuntimeEnvironment.getApplication()
        DemoChatActivity.navToChat(app, "g_travel", "周末自驾", V2TIMConversation.V2TIM_GROUP)
        val intent = shadowOf(app).nextStartedActivity
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, intent).setup().get()
        val rows = chat.findViewById<LinearLayout>(R.id.chat_messages)
        awaitMain { rows.childCount == 1 }
        assertEquals("周末自驾", chat.findViewById<TextView>(R.id.chat_title).text.toString())
        assertEquals("明天见", (rows.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, chat.findViewById<View>(R.id.chat_more).visibility)
        assertTrue(chat.inputExtension.pluginModules.single() is CommunityActivityPlugin)

        chat.findViewById<EditText>(R.id.chat_input).setText("好的")
        chat.findViewById<View>(R.id.chat_send).performClick()
        awaitMain { rows.childCount == 2 }
        assertEquals("好的", (rows.getChildAt(1) as TextView).text.toString())

        val single = Robolectric.buildActivity(DemoChatActivity::class.java,
            intent.putExtra("targetId", "im_4004").putExtra("type", V2TIMConversation.V2TIM_C2C)).setup().get()
        V2MessageEvent.getInstance().onNewMessage(arriving)
        val singleRows = single.findViewById<LinearLayout>(R.id.chat_messages)
        awaitMain { singleRows.childCount == 1 }
        assertEquals("小周: 在吗", (singleRows.getChildAt(0) as TextView).text.toString())
    }
}
