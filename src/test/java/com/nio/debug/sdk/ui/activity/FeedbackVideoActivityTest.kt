package com.nio.debug.sdk.ui.activity

import android.content.Intent
import android.view.View
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.debug.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackVideoActivityTest {
    private lateinit var server: ServerStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun openVideo(path: String) = Robolectric.buildActivity(FeedbackVideoActivity::class.java,
        Intent(app, FeedbackVideoActivity::class.java).putExtra("video_path", path).putExtra("video_duration", 9000L)).setup().get()

    @Test
    fun theUploadedVideoGoesIntoTheNewFeedbackItsScreenPosts() {
        // as from the launcher: no new-feedback screen yet, the video screen starts it
        val video = openVideo(File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(7, 7, 7)) }.path)
        video.findViewById<View>(R.id.tv_video_use).performClick()
        awaitMain { video.isFinishing }
        val started = shadowOf(video).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component!!.className)
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()

        val input = form.findViewById<android.view.ViewGroup>(R.id.super_input_view).getChildAt(0) as android.widget.EditText
        input.setText("视频里是仪表盘闪烁的情况")
        form.findViewById<View>(R.id.tv_title_right).performClick()
        awaitMain { server.requests().any { it.path == "/debug/v1/feedback/submit" } }
        val files = JSONObject(server.requests().single { it.path == "/debug/v1/feedback/submit" }.body).getJSONArray("files")
        assertEquals(true, files.getJSONObject(0).getString("key").endsWith(".mp4"))
    }

    @Test
    fun aVideoThatCannotBeReadStaysWithTheError() {
        val video = openVideo(File(app.cacheDir, "missing.mp4").path)
        video.findViewById<View>(R.id.tv_video_use).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.debug_toast_video_upload_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(video.isFinishing)
    }
}
