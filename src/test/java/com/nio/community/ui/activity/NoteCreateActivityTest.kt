package com.nio.community.ui.activity

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.community.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NoteCreateActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun close(activity: NoteCreateActivity, button: Int) {
        activity.findViewById<android.view.View>(R.id.noteClose).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aKeptDraftComesBackAndIsGoneOncePublished() {
        val first = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.noteTitle).setText("环湖")
        first.findViewById<EditText>(R.id.noteContent).setText("写了一半")
        close(first, AlertDialog.BUTTON_POSITIVE)

        val second = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        awaitMain { second.findViewById<EditText>(R.id.noteContent).text.toString() == "写了一半" }
        assertEquals("环湖", second.findViewById<EditText>(R.id.noteTitle).text.toString())
        second.findViewById<android.view.View>(R.id.notePublish).performClick()
        awaitMain { second.isFinishing }
        val body = JSONObject(server.requests().last { it.path == "/app/api/social/v2/note/create" }.body)
        assertEquals("环湖", body.getString("title"))

        val third = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", third.findViewById<EditText>(R.id.noteContent).text.toString())
    }

    @Test
    fun aDroppedNoteLeavesNoDraft() {
        val first = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.noteContent).setText("不要了")
        close(first, AlertDialog.BUTTON_NEGATIVE)
        val second = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", second.findViewById<EditText>(R.id.noteContent).text.toString())
    }

    @Test
    fun aDoubleTapOnPublishPostsTheNoteOnce() {
        val activity = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.noteContent).setText("周末去环湖")
        val publish = activity.findViewById<android.view.View>(R.id.notePublish)
        publish.performClick()
        publish.performClick()
        awaitMain { activity.isFinishing }
        runMainFor(500)
        assertEquals(1, server.requests().count { it.path == "/app/api/social/v2/note/create" })
    }
}
