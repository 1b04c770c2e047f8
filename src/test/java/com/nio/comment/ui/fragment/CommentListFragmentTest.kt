package com.nio.comment.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.view.View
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

    private fun open(): CommentListFragment {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "CommentList").putExtra("comment_id", "C1")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(CommentListHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        return host.supportFragmentManager.fragments.single() as CommentListFragment
    }

    @Test
    fun theCommentListShowsACommentWithItsRepliesAndTheReplyBarAnswersIt() {
        val page = open()
        awaitMain { page.adapter.itemCount == 3 }
        assertEquals(listOf("C1", "R1", "R2"), (0..2).map { page.adapter.getItem(it).id })

        page.replyView.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("谢谢")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { server.requests().any { it.path.endsWith("/comment/reply") } }
        assertTrue(server.requests().single { it.path.endsWith("/comment/reply") }.body.contains("\"parent_id\":\"C1\""))
    }

    @Test
    fun aRetryAfterAFailedLoadShowsTheListAgain() {
        server.put("/app/api/social/v1/comment/detail", """{"result_code":"server_error"}""")
        val page = open()
        awaitMain { page.errorView.visibility == View.VISIBLE }
        server.put("/app/api/social/v1/comment/detail", """{"result_code":"success","data":{"comment":{"id":"C1"}}}""")
        page.errorView.performClick()
        awaitMain { page.adapter.itemCount == 1 }
        assertEquals(View.GONE, page.errorView.visibility)
        assertEquals(View.VISIBLE, page.recyclerView.visibility)
    }
}
