package cn.com.evsano.im.session.viewholder

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.message.OrderNotifycationMessage
import cn.com.evsano.im.message.PoiMessage
import cn.com.evsano.im.config.ImPreferences
import cn.com.evsano.im.message.RichContentMessage
import cn.com.evsano.im.message.TIMNotifyOpenRedPacketMessage
import cn.com.evsano.redpacket.app.ui.activity.RedPacketRankActivity
import cn.com.evsano.im.session.activity.DemoChatActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatMessageHoldersTest {
    private fun send(message: V2TIMMessage, to: String = "im_5001") =
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null, null)

    @Test
    fun placeSharedPageUnknownOrderAndRedPacketMessagesShowAndOpenTheirLinks() {
        imLogin("im_1001")
        send(PoiMessage("蔚来中心", "上海市嘉定区", 121.2, 31.3).toV2TIMMessage())
        send(RichContentMessage("新车发布", null, "https://www.example.com/news/1").toV2TIMMessage())
        send(V2TIMManager.getMessageManager().createCustomMessage("""{"type":"vote","data":{}}""".toByteArray()))
        send(OrderNotifycationMessage("保养订单", "已完成", "nio://order/detail?id=7").toV2TIMMessage())
        ImPreferences.TENCENT_ID.set("im_1001")
        send(TIMNotifyOpenRedPacketMessage.obtain("im_5001", "im_1001", "finished", "C2C", "rp9", "im_5001").toV2TIMMessage())

        val intent = Intent(RuntimeEnvironment.getApplication(), DemoChatActivity::class.java)
            .putExtra("targetId", "im_5001").putExtra("type", V2TIMConversation.V2TIM_C2C)
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, intent).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 5 }
        fun row(i: Int) = rows.getChildAt(i)
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        fun opened(): String = shadowOf(chat).nextStartedActivity.data.toString()
        assertEquals("上海市嘉定区", text(0, R.id.tv_title_address))
        assertEquals("新车发布", text(1, R.id.rc_content))
        assertEquals(chat.getString(R.string.unsupport_msg_desc), text(2, R.id.tv_tips))
        assertEquals("已完成", text(3, R.id.tv_title_address))

        row(0).findViewById<View>(R.id.message_item_content).performClick()
        assertEquals("nio://service/store_map?title=%E8%94%9A%E6%9D%A5%E4%B8%AD%E5%BF%83&lng=121.2&lat=31.3", opened()) // the name goes in encoded
        row(1).findViewById<View>(R.id.message_item_content).performClick()
        assertEquals("https://www.example.com/news/1", opened())
        row(2).findViewById<View>(R.id.message_item_content).performClick()
        assertEquals("market://details?id=" + chat.packageName, opened())
        row(3).findViewById<View>(R.id.tv_title_address).performClick()
        assertEquals("nio://order/detail?id=7", opened())
        val notice = row(4).findViewById<TextView>(R.id.tv_tips)
        (notice.text as Spanned).getSpans(0, notice.text.length, ClickableSpan::class.java).single().onClick(notice)
        val rank = shadowOf(chat).nextStartedActivity
        assertEquals(RedPacketRankActivity::class.java.name, rank.component!!.className)
        assertEquals("rp9", rank.getStringExtra("red_packet_id"))

        // a long press offers the message's menu; delete takes the place message out of the chat
        val holder = row(0).tag as BaseMessageHolder
        row(0).findViewById<View>(R.id.message_item_content).performLongClick()
        holder.popupWindow.contentView.findViewById<View>(R.id.message_menu_delete).performClick()
        awaitMain { rows.laidOut().childCount == 4 }
        assertEquals("新车发布", text(0, R.id.rc_content))
    }

    @Test
    fun sharedPagesAndVideosInTheChatOfferTheMenuThatQuotesThem() {
        imLogin("im_1001")
        send(RichContentMessage("新车发布", null, "https://www.example.com/news/1").toV2TIMMessage(), "im_5008")
        send(V2TIMManager.getMessageManager().createVideoMessage("/sdcard/v.mp4"), "im_5008")
        val intent = Intent(RuntimeEnvironment.getApplication(), DemoChatActivity::class.java)
            .putExtra("targetId", "im_5008").putExtra("type", V2TIMConversation.V2TIM_C2C)
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, intent).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 2 }
        for (i in 0..1) {
            val input = chat.findViewById<EditText>(R.id.chat_input).apply { hint = null }
            rows.getChildAt(i).findViewById<View>(R.id.message_item_content).performLongClick()
            (rows.getChildAt(i).tag as BaseMessageHolder).popupWindow.contentView.findViewById<View>(R.id.message_menu_quote).performClick()
            assertTrue(input.hint.toString().startsWith("引用："))
        }
    }
}
