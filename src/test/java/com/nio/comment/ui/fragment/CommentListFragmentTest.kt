package com.nio.comment.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.CommentListHost
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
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

@RunWith(RobolectricTestRunner::class)
class CommentListFragmentTest {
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

    @Test
    fun theCommentListShowsACommentWithItsRepliesAndTheReplyBarAnswersIt() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "CommentList").putExtra("comment_id", "C1")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(CommentListHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.single() as CommentListFragment
        awaitMain { page.adapter.itemCount == 3 }
        assertEquals(listOf("C1", "R1", "R2"), (0..2).map { page.adapter.getItem(it).id })

        page.replyView.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("谢谢")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { server.requests().any { it.path.endsWith("/comment/reply") } }
        assertTrue(server.requests().single { it.path.endsWith("/comment/reply") }.body.contains("\"parent_id\":\"C1\""))
    }
}
