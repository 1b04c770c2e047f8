package com.nio.debug.sdk.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.debug.sdk.R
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackCommentsActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): FeedbackCommentsActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
                .putExtra(LauncherActivity.EXTRA_SCREEN, "FeedbackComments").putExtra("id", "fb1")).setup().get()
        return Robolectric.buildActivity(FeedbackCommentsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun row(activity: FeedbackCommentsActivity, position: Int): ViewGroup {
        val list = activity.findViewById<RecyclerView>(R.id.rv_comments)
        awaitMain { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    private fun replies(row: ViewGroup) = (row.getChildAt(1) as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }

    private fun replyToFirstComment(activity: FeedbackCommentsActivity, text: String) {
        row(activity, 0).findViewById<TextView>(R.id.tv_comment_content).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aReplyToACommentIsSentAndShownUnderItAndAnOwnCommentIsDeleted() {
        val activity = open()
        val first = row(activity, 0)
        assertEquals("客服小李（官方）", first.findViewById<TextView>(R.id.tv_comment_user).text.toString())
        assertEquals("我 回复 客服小李：没有在充电。",
            (replies(first).findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        assertEquals("1天1小时1分1秒后自动关闭", activity.findViewById<TextView>(R.id.tv_countdown).text.toString())

        val inserted = mutableListOf<Int>()
        replies(first).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart) }
        })
        replyToFirstComment(activity, "黑屏时在导航")
        awaitMain { replies(row(activity, 0)).adapter!!.itemCount == 2 }
        assertEquals(listOf(1), inserted)
        val sent = server.requests().single { it.path == "/debug/v1/feedback/comment" }.body
        assertTrue(sent, sent.contains("\"parent_id\":\"c1\"") && sent.contains("黑屏时在导航"))
        assertEquals("我 回复 客服小李：黑屏时在导航",
            (replies(row(activity, 0)).findViewHolderForAdapterPosition(1)!!.itemView as TextView).text.toString())

        row(activity, 1).getChildAt(2).performClick()
        awaitMain { server.requests().any { it.path == "/debug/v1/feedback/comment/delete" } }
        assertTrue(server.requests().single { it.path == "/debug/v1/feedback/comment/delete" }.body.contains("\"comment_id\":\"c3\""))
    }

    @Test
    fun aReplyThatFailsIsToldAndNotShown() {
        server.put("/debug/v1/feedback/comment", "not an answer")
        val activity = open()
        replyToFirstComment(activity, "黑屏时在导航")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("回复失败，请检查网络", ShadowToast.getTextOfLatestToast())
        assertEquals(1, replies(row(activity, 0)).adapter!!.itemCount)
    }

    @Test
    fun aCommentClosedToRepliesOnlyTellsSo() {
        server.put("/debug/v1/feedback/comments", """{"result_code":"success","data":{"list":[
            {"id":"c1","comment_by":"客服小李","content":"已处理","can_reply":0},{"id":"c3","comment_by":"我","content":"好的","can_reply":0}]}}""")
        val activity = open()
        row(activity, 0).findViewById<TextView>(R.id.tv_comment_content).performClick()
        assertEquals("该反馈已关闭，无法回复", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }
}
