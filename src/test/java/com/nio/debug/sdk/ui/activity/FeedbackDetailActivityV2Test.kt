package com.nio.debug.sdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.debug.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackDetailActivityV2Test {
    private lateinit var server: ServerStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): FeedbackDetailActivityV2 {
        val intent = Intent(app, FeedbackDetailActivityV2::class.java).putExtra("id", "fb1")
        val activity = Robolectric.buildActivity(FeedbackDetailActivityV2::class.java, intent).setup().get()
        awaitMain { activity.findViewById<LinearLayout>(R.id.ll_detail_replies).childCount == 2 }
        return activity
    }

    private fun FeedbackDetailActivityV2.pick(file: File) {
        findViewById<View>(R.id.tv_detail_add_picture).performClick()
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setDataAndType(Uri.fromFile(file), "image/jpeg"))
    }

    @Test
    fun theDetailShowsItsRepliesAndAReplyWithAPictureIsPosted() {
        val activity = open()
        assertEquals("车机屏幕偶尔黑屏", activity.findViewById<TextView>(R.id.tv_detail_comments).text.toString())
        assertEquals("客服：您好，已转交工程师排查。",
            (activity.findViewById<LinearLayout>(R.id.ll_detail_replies).getChildAt(0) as TextView).text.toString())
        activity.findViewById<View>(R.id.tv_detail_status).performClick() // the state in a dialog; a tap closes it
        val dialog = ShadowDialog.getLatestDialog()
        findText(dialog.window!!.decorView, "处理中")!!.performClick()
        assertFalse(dialog.isShowing)

        val picture = File(app.cacheDir, "reply.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        activity.pick(picture)
        activity.findViewById<EditText>(R.id.et_detail_reply).setText("今天又出现了一次")
        activity.findViewById<View>(R.id.tv_detail_submit).performClick()
        awaitMain { server.requests().any { it.path == "/debug/v1/feedback/comment" } }

        val posted = JSONObject(server.requests().single { it.path == "/debug/v1/feedback/comment" }.body)
        assertEquals("fb1", posted.getString("feedback_id"))
        assertEquals("今天又出现了一次", posted.getString("content"))
        assertTrue(posted.getJSONArray("files").getJSONObject(0).getString("key").endsWith(".png"))
    }

    @Test
    fun aRejectedPictureStopsTheReplyAndAnOwnReplyIsDeletedByALongPress() {
        val activity = open()
        activity.pick(File(app.cacheDir, "broken.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        activity.findViewById<View>(R.id.tv_detail_submit).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.debug_toast_invalid_pic) }
        assertEquals(app.getString(R.string.debug_toast_invalid_pic), ShadowToast.getTextOfLatestToast())
        assertEquals(0.3f, activity.findViewById<LinearLayout>(R.id.ll_detail_pictures).getChildAt(0).alpha)
        assertTrue(server.requests().none { it.path == "/debug/v1/feedback/comment" })

        activity.findViewById<LinearLayout>(R.id.ll_detail_replies).getChildAt(1).performLongClick()
        awaitMain { server.requests().any { it.path == "/debug/v1/feedback/comment/delete" } }
        assertEquals("r2", JSONObject(server.requests().single { it.path == "/debug/v1/feedback/comment/delete" }.body).getString("comment_id"))
    }
}
