package cn.com.evsano.im.recent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher
import cn.com.evsano.im.session.activity.DemoChatActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConversationListActivityTest {
    @Test
    fun exclusiveGroupsAndChatsShowUnderTheirHeadersAndATapOpensTheChat() {
        imLogin("im_1001")
        imSend("到店了吗", null, "g_service_list")
        imSend("晚上好", "im_5006")
        var all: List<V2TIMConversation> = emptyList()
        V2TIMManager.getConversationManager().getConversationList(object : V2TIMValueCallback<List<V2TIMConversation>> {
            override fun onSuccess(t: List<V2TIMConversation>) { all = t }
            override fun onError(code: Int, desc: String?) {}
        })
        awaitMain { all.any { it.groupID == "g_service_list" } }
        ConversationListDataFetcher.getInstance().onImLogin()
        ConversationListDataFetcher.getInstance().initConversation(all.filter { it.groupID == "g_service_list" })

        val activity = Robolectric.buildActivity(ConversationListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.conversation_list)
        fun text(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tv_message)?.text.toString()
        // the two headers and each conversation once: the exclusive group only under its header
        awaitMain { list.laidOut().adapter!!.itemCount == all.size + 2 && (0 until list.adapter!!.itemCount).any { text(it) == "晚上好" } }
        assertEquals(listOf("专属服务", "到店了吗", "聊天"), (0..2).map { text(it) })
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.top_line).visibility)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.top_line).visibility)

        list.findViewHolderForAdapterPosition((3 until list.adapter!!.itemCount).first { text(it) == "晚上好" })!!.itemView.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(DemoChatActivity::class.java.name, chat.component!!.className)
        assertEquals("im_5006", chat.getStringExtra("targetId"))
    }

    @Test
    fun theTitleCountsTheUnreadMessagesAndALongPressDeletesAConversation() {
        imLogin("im_5007")
        imSend("有空吗", "im_5007")
        imLogin("im_1001")
        ConversationListDataFetcher.getInstance().onImLogin()
        val activity = Robolectric.buildActivity(ConversationListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.conversation_list)
        fun row() = (0 until list.laidOut().adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message).text.toString() == "有空吗" }
        awaitMain { row() != null }
        // others' conversations of the stand-in count too: the deleted one takes its unread message away
        val unread = V2TIMManager.getConversationManager().conversations.values.sumOf { it.unreadCount }
        assertEquals("消息（$unread 条未读）", activity.title.toString())

        row()!!.performLongClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        awaitMain { row() == null }
        assertEquals("消息（${unread - 1} 条未读）", activity.title.toString())
    }
}
