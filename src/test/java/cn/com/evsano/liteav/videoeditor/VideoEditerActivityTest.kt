package cn.com.evsano.liteav.videoeditor

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import com.tencent.ugc.TXVideoEditer
import cn.com.evsano.liteav.common.widget.FilterSettingPannel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoEditerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The editor on a 20 s clip, with the edit values [saved] of an earlier edit, its clip loaded. */
    private fun open(saved: Bundle? = null): VideoEditerActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        val intent = Intent(app, VideoEditerActivity::class.java).putExtra("key_video_editer_path", clip.path).putExtra("liteav_editer_extra", saved)
        val activity = Robolectric.buildActivity(VideoEditerActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_choose_duration).text.toString() == "已选取20s" }
        return activity
    }

    /** The resource of the filter image that the SDK's editor holds. */
    private fun sdkFilter(activity: VideoEditerActivity): Int {
        val editer = VideoEditerActivity::class.java.getDeclaredField("mTXVideoEditer").apply { isAccessible = true }.get(activity)
        return shadowOf(TXVideoEditer::class.java.getDeclaredField("filter").apply { isAccessible = true }.get(editer) as Bitmap).createdFromResId
    }

    @Test
    fun aClipIsCutThenFilteredAndGeneratingItIsRefusedWithoutTheVideoLicence() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_next).performClick() // cut done: the filters
        val filters = activity.findViewById<FilterSettingPannel>(R.id.beauty_pannel)
        assertEquals(View.VISIBLE, filters.visibility)
        val name = findText(filters, "樱红") as TextView
        assertEquals(Color.WHITE, name.currentTextColor) // on the black page
        name.performClick() // its image goes to the editor
        assertEquals(R.drawable.filter_yinghong, sdkFilter(activity))
        activity.findViewById<View>(R.id.btn_next).performClick() // generate
        awaitMain { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("licence verification failed", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(shadowOf(activity).resultIntent == null)
    }

    @Test
    fun theFilterOfAnEarlierEditIsAppliedAgain() {
        val activity = open(Bundle().apply { putInt("liteav_editer_filter_index", 3); putInt("liteav_editer_filter_progress", 7) })
        assertEquals(R.drawable.filter_yunshang, sdkFilter(activity))
    }

    @Test
    fun aFileThatCannotBeReadAsAVideoLeavesItsMessageAndBackThenClosesThePage() {
        val text = File(app.cacheDir, "note.mp4").apply { writeText("not a video") }
        val intent = Intent(app, VideoEditerActivity::class.java).putExtra("key_video_editer_path", text.path)
        val activity = Robolectric.buildActivity(VideoEditerActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("不支持的视频格式", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.cancel() // back closes the message, back again the page
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
