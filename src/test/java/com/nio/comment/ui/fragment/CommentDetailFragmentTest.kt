package com.nio.comment.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.comment.ui.activity.CommentDetailActivity
import com.nio.statistics.NioStats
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
class CommentDetailFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("1001", "token-1001")
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun texts(page: CommentDetailFragment) = (0 until page.recyclerView.childCount).map { i ->
        (page.recyclerView.getChildAt(i) as LinearLayout).let { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } }
    }

    @Test
    fun theCommentShowsWithItsRepliesAndASentReplyAndADeletedOneUpdateTheCount() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity::class.java)
            .putExtra("comment_id", "C1").putExtra("resource_type", "post").putExtra("resource_id", "P5")
            .putExtra("selected_id", "R1").putExtra("tips", "有人回复了你")
        val activity = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as CommentDetailFragment
        val blocks = CommentDetailFragment::class.java.getDeclaredField("blocksBean").apply { isAccessible = true }
        // the post (its topics go with each interaction) arrives on its own
        awaitMain { page.adapter.itemCount == 3 && page.recyclerView.childCount >= 2 && blocks.get(page) != null }
        assertEquals("comment_id=C1&resource_id=P5&resource_type=post&selected_id=R1&next=", server.requests().first { it.path.endsWith("/comment/detail") }.query)
        assertEquals(View.VISIBLE, page.tipsContainer.visibility)
        assertEquals("comment_page", NioStats.records().last { it.kind == "page" }.name)
        assertEquals(listOf("", "小蔚", "换电站排队要多久？", "赞 3"), texts(page)[0])
        assertEquals("全部回复 2", texts(page)[1][0])

        page.replyView.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("谢谢")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { page.adapter.itemCount == 4 }
        assertTrue(server.requests().last().body.contains("\"parent_id\":\"C1\""))
        assertEquals(3, page.adapter.getItem(1).commentTotleCount)
        assertEquals("谢谢", page.adapter.getItem(3).content)
        assertEquals("PostInteract", NioStats.records().last().name)
        assertEquals("[\"换电\"]", NioStats.records().last().params["topic_name"])

        // The user's own reply (R2) goes with a long press.
        page.recyclerView.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        (page.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView as LinearLayout).getChildAt(2).performLongClick()
        awaitMain { page.adapter.itemCount == 3 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2, page.adapter.getItem(1).commentTotleCount)
        assertEquals(listOf("C1", "R1", "R3"), (0..2).map { page.adapter.getItem(it).id })
    }
}
