package cn.com.evsano.im.session.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.message.RichContentMessage
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MergeMessageListActivityTest {
    @Test
    fun aForwardedHistoryOpensWithItsMessages() {
        imLogin("im_1001")
        val manager = V2TIMManager.getMessageManager()
        val forwarded = listOf(manager.createTextMessage("出发了"), RichContentMessage("新车发布", null, "https://www.example.com/n/1").toV2TIMMessage())
        manager.sendMessage(manager.createMergerMessage(forwarded, "周末聊天", listOf("出发了"), "[聊天记录]"), "im_5005", null, 0, false, null, null)
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            DemoChatActivity::class.java).putExtra("targetId", "im_5005").putExtra("type", V2TIMConversation.V2TIM_C2C)).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 1 }
        assertEquals("[聊天记录] 周末聊天", rows.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
        rows.getChildAt(0).findViewById<View>(R.id.message_item_content).performClick()

        val merged = Robolectric.buildActivity(MergeMessageListActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertEquals("周末聊天", merged.findViewById<TextView>(R.id.merge_title).text.toString())
        val list = merged.findViewById<RecyclerView>(R.id.merge_messages)
        awaitMain { list.laidOut().childCount == 2 }
        assertEquals("出发了", list.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals("新车发布", list.getChildAt(1).findViewById<TextView>(R.id.rc_content).text.toString())
        merged.findViewById<View>(R.id.merge_back).performClick()
        assertTrue(merged.isFinishing)
    }
}
