package cn.com.evsano.im.session.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.message.CustomMsgParser
import cn.com.evsano.im.message.QuoteMessage
import cn.com.evsano.im.message.UnknowMessage
import cn.com.evsano.im.presentation.event.V2MessageEvent
import cn.com.evsano.im.session.input.plugin.CommunityActivityPlugin
import cn.com.evsano.stub.server.ServerStandIn
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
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
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    @Test
    fun navToChatShowsTheHistorySendsAndShowsArrivingMessages() {
        server.put("/app/api/social/v2/relation/im/users",
            """{"result_code":"success","data":{"data":[{"im_id":"im_9901","nick":"充电小哥"}]}}""")
        imLogin("im_9901")
        val arriving = imSend("在吗", "im_1001")
        imLogin("im_1001")
        imSend("明天见", null, "g_travel")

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

        val opening = Robolectric.buildActivity(DemoChatActivity::class.java,
            intent.putExtra("targetId", "im_9901").putExtra("type", V2TIMConversation.V2TIM_C2C)).create()
        V2MessageEvent.getInstance().onNewMessage(arriving) // before the chat's first page has come
        val singleRows = opening.start().postCreate(null).resume().visible().get().findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { singleRows.laidOut().childCount == 1 && rowText(singleRows, 0) == "充电小哥: 在吗" }
        assertEquals("im_users=im_9901&section=im", server.requests().last { it.path.endsWith("/relation/im/users") }.query)
    }

    @Test
    fun aQuotedMessageGoesOutAsAQuoteOfIt() {
        UnknowMessage.reInitConfig()
        imLogin("im_2802")
        val asked = imSend("周六一起去充电站吗", "im_1001")
        imLogin("im_1001")
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, Intent(app, DemoChatActivity::class.java)
            .putExtra("targetId", "im_2802").putExtra("type", V2TIMConversation.V2TIM_C2C)).setup().get()
        V2MessageEvent.getInstance().onNewMessage(asked)
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.message_item_content).performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.message_menu_quote).performClick()
        chat.findViewById<EditText>(R.id.chat_input).setText("好啊")
        chat.findViewById<View>(R.id.chat_send).performClick()

        var last: V2TIMMessage? = null
        awaitMain {
            V2TIMManager.getConversationManager().getConversationList(object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(t: List<V2TIMConversation>) { last = t.first { it.userID == "im_2802" }.lastMessage }
                override fun onError(code: Int, desc: String?) {}
            })
            last?.isSelf == true
        }
        val quote = CustomMsgParser.parse(last) as QuoteMessage
        assertEquals("好啊" to asked.msgID, quote.content to quote.msgId)
        assertEquals("", chat.findViewById<EditText>(R.id.chat_input).hint?.toString().orEmpty())
    }

    /** A message row as the user reads it: the sender's name (when shown) and the text. */
    private fun rowText(rows: RecyclerView, i: Int): String {
        val row = rows.getChildAt(i)
        val name = row.findViewById<TextView>(R.id.message_item_name)
        val text = row.findViewById<TextView>(R.id.tv_text).text.toString()
        return if (name.visibility == View.VISIBLE) "${name.text}: $text" else text
    }
}
