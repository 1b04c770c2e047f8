package cn.com.evsano.im.session.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.laidOut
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
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 1 }
        assertEquals("周末自驾", chat.findViewById<TextView>(R.id.chat_title).text.toString())
        assertEquals("明天见", rowText(rows, 0))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.chat_more).visibility)
        assertTrue(chat.inputExtension.pluginModules.single() is CommunityActivityPlugin)

        chat.findViewById<EditText>(R.id.chat_input).setText("好的")
        chat.findViewById<View>(R.id.chat_send).performClick()
        awaitMain { rows.laidOut().childCount == 2 }
        assertEquals("好的", rowText(rows, 1))

        val single = Robolectric.buildActivity(DemoChatActivity::class.java,
            intent.putExtra("targetId", "im_4004").putExtra("type", V2TIMConversation.V2TIM_C2C)).setup().get()
        V2MessageEvent.getInstance().onNewMessage(arriving)
        val singleRows = single.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { singleRows.laidOut().childCount == 1 }
        assertEquals("小周: 在吗", rowText(singleRows, 0))
    }

    /** A message row as the user reads it: the sender's name (when shown) and the text. */
    private fun rowText(rows: RecyclerView, i: Int): String {
        val row = rows.getChildAt(i)
        val name = row.findViewById<TextView>(R.id.message_item_name)
        val text = row.findViewById<TextView>(R.id.tv_text).text.toString()
        return if (name.visibility == View.VISIBLE) "${name.text}: $text" else text
    }
}
