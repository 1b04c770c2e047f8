package com.nio.debug.sdk.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.debug.sdk.R
import com.nio.debug.sdk.adapter.SelectPictureAdapter3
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private lateinit var server: ServerStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<FeedbackActivity>

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        server.put("/api/1/vehicle/list", """{"result_code":"success","data":[{"vin":"VIN0001","name":"ES8","isVehicle":true,"vehicleProfile":{"isActivated":true}}]}""")
    }

    @After
    fun tearDown() = server.stop()

    /** The form as the feedback list's button opens it (the user's cars asked for first). */
    private fun open(): FeedbackActivity {
        val list = Robolectric.buildActivity(FeedbackListActivityV2::class.java).setup().get()
        list.findViewById<android.view.View>(R.id.feedback_control_view).performClick()
        var form: Intent? = null
        awaitMain { shadowOf(list).nextStartedActivity?.also { form = it } != null }
        return Robolectric.buildActivity(FeedbackActivity::class.java, form).setup().also { controller = it }.get()
    }

    private fun FeedbackActivity.type(text: String) =
        findViewById<android.view.ViewGroup>(R.id.super_input_view).let { (it.getChildAt(0) as EditText).setText(text) }

    /** Types [text] and records a voice clip, which is uploaded at once. */
    private fun FeedbackActivity.recordAClip(text: String) {
        type(text)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        findViewById<android.view.View>(R.id.tv_audio_entry).performClick()
        findViewById<android.view.View>(R.id.tv_audio_record).performClick()
        awaitMain { isUploaded() }
    }

    @Test
    fun aFeedbackWithTextPictureAndCarIsPostedAndTheCompleteScreenOpens() {
        val activity = open()
        val bar = activity.window.decorView.findViewById<android.view.View>(androidx.appcompat.R.id.action_bar)
        val (barAt, titleAt) = listOf(bar, activity.findViewById(R.id.main_title)).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("title row at $titleAt, bar ends at ${barAt + bar.height}", titleAt >= barAt + bar.height)
        activity.type("车机屏幕偶尔黑屏，重启后恢复")
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        grid.measure(0, 0); grid.layout(0, 0, 900, 900)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picture = File(app.cacheDir, "screen.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setDataAndType(Uri.fromFile(picture), "image/jpeg"))
        awaitMain { grid.adapter!!.itemCount == 2 && activity.isUploaded() }

        activity.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        awaitMain { activity.isFinishing }

        val posted = JSONObject(server.requests().single { it.path == "/debug/v1/feedback/submit" }.body)
        assertEquals("车机屏幕偶尔黑屏，重启后恢复", posted.getString("comments"))
        assertEquals("VIN0001", posted.getString("vin"))
        assertTrue(posted.getJSONArray("files").getJSONObject(0).getString("key").matches(Regex("feedback/[0-9a-f]{40}\\.jpg")))
        assertEquals(FeedbackCompleteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRecordedClipAndAPickedVideoGoWithTheFeedback() {
        val activity = open()
        activity.recordAClip("倒车影像偶尔卡顿，录了语音和视频")

        // the picked video is compressed (a copy), shown with a frame, and uploaded when the form is sent
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        grid.measure(0, 0); grid.layout(0, 0, 900, 900)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val clip = File(app.cacheDir, "drive.mp4").apply { writeBytes(byteArrayOf(5, 5, 5)) }
        ShadowMediaMetadataRetriever.addFrame(File(app.cacheDir, "compressed_drive.mp4").path, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setDataAndType(Uri.fromFile(clip), "video/mp4"))
        val pictures = grid.adapter as SelectPictureAdapter3
        awaitMain { pictures.hasLocalVideo() }
        activity.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        awaitMain { !pictures.hasLocalVideo() }
        // The uploaded video ends the loading, so the form can be sent.
        awaitMain { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        activity.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        awaitMain { activity.isFinishing }

        val keys = JSONObject(server.requests().single { it.path == "/debug/v1/feedback/submit" }.body).getJSONArray("files")
            .let { files -> (0 until files.length()).map { files.getJSONObject(it).getString("key").substringAfterLast('.') } }
        assertEquals(listOf("m4a", "mp4"), keys.sorted())
    }

    @Test
    fun aClipKeptInTheDraftGoesWithTheFeedbackSentOnTheNextOpen() {
        open().recordAClip("倒车影像偶尔卡顿，录了一段语音")
        controller.pause().stop().destroy()

        val activity = open()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        activity.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        awaitMain { activity.isFinishing }
        val files = JSONObject(server.requests().single { it.path == "/debug/v1/feedback/submit" }.body).getJSONArray("files")
        assertEquals(1, files.length())
        assertTrue(files.getJSONObject(0).getString("key").endsWith(".m4a"))
        controller.pause().stop().destroy() // sent: no draft is kept
    }

    /** The picture's upload answer reached the screen (its list of uploaded files). */
    private fun FeedbackActivity.isUploaded() =
        javaClass.getDeclaredField("uploadedFiles").let { it.isAccessible = true; (it.get(this) as List<*>).isNotEmpty() }

    @Test
    fun anEmptyFormIsNotPostedAndARefusedOneStaysOpenWithTheError() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        assertEquals(app.getString(R.string.debug_feedback_enable_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == "/debug/v1/feedback/submit" })

        server.put("/debug/v1/feedback/submit", "{\"result_code\":\"server_error\",\"message\":\"busy\"}")
        activity.type("导航语音播报声音太小了")
        activity.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.debug_toast_server_error) }
        assertEquals(app.getString(R.string.debug_toast_server_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withAVideoNinePicturesAreKeptAndTheAddCellStaysUntilThen() {
        val activity = open()
        val pictures = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as SelectPictureAdapter3
        pictures.addVideo(File(app.cacheDir, "drive.mp4").path, null, 3000)
        val paths = (1..9).map { File(app.cacheDir, "p$it.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }
        pictures.addPictures(paths.take(8))
        assertEquals(10, pictures.itemCount)
        pictures.addPictures(paths.drop(8))
        assertEquals(paths, pictures.pictures)
    }
}
