package cn.com.evsano.im.session.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.laidOut
import cn.com.evsano.start.LauncherActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatDetailsActivityTest {
    @Test
    fun aTextReadsFullScreenAndTheChatsDetailsClearItsHistory() {
        imLogin("im_1001")
        imSend("周六十点在中心见", "im_5004")
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            DemoChatActivity::class.java).putExtra("targetId", "im_5004").putExtra("type", V2TIMConversation.V2TIM_C2C)).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.message_item_content).performClick()
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertEquals("周六十点在中心见", detail.findViewById<android.widget.TextView>(R.id.message_detail_text).text.toString())
        detail.findViewById<View>(R.id.message_detail_text).performClick()
        assertTrue(detail.isFinishing)

        // DemoChatActivity hides the chat's "more": the details open from the launcher
        assertEquals(View.GONE, chat.findViewById<View>(R.id.chat_more).visibility)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(chat, LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "ChatDetails").putExtra("targetId", "im_5004")).setup().get()
        val details = Robolectric.buildActivity(ChatDetailsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        details.findViewById<View>(R.id.chat_details_clear).performClick()
        awaitMain { details.isFinishing }
        assertEquals(0, history(V2TIMMessageListGetOption().apply { userID = "im_5004" }).size)
    }

    @Test
    fun theDetailsOfAGroupChatClearTheGroupsHistory() {
        imLogin("im_1001")
        imSend("周日八点出发", null, "g_5014")
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            DemoChatActivity::class.java).putExtra("targetId", "g_5014").putExtra("type", V2TIMConversation.V2TIM_GROUP)).setup().get()
        chat.titleBar.setMoreEnable(true)
        chat.findViewById<View>(R.id.chat_more).performClick()
        val details = Robolectric.buildActivity(ChatDetailsActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        details.findViewById<View>(R.id.chat_details_clear).performClick()
        awaitMain { details.isFinishing }
        assertEquals(0, history(V2TIMMessageListGetOption().apply { groupID = "g_5014" }).size)
    }

    private fun history(option: V2TIMMessageListGetOption): List<V2TIMMessage> {
        var left: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { left = t }
            override fun onError(code: Int, desc: String?) {}
        })
        awaitMain { left != null }
        return left!!
    }
}
