package cn.com.evsano.liteav.videoeditor

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import com.tencent.ugc.TXVideoEditer
import cn.com.evsano.liteav.common.widget.FilterSettingPannel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    @Test
    fun aClipIsCutThenFilteredAndGeneratingItIsRefusedWithoutTheVideoLicence() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        val intent = Intent(app, VideoEditerActivity::class.java).putExtra("key_video_editer_path", clip.path)
        val activity = Robolectric.buildActivity(VideoEditerActivity::class.java, intent).setup().get()
        val chosen = activity.findViewById<TextView>(R.id.tv_choose_duration)
        awaitMain { chosen.text.toString() == "已选取20s" }
        assertEquals("已选取20s", chosen.text.toString())

        activity.findViewById<View>(R.id.btn_next).performClick() // cut done: the filters
        val filters = activity.findViewById<FilterSettingPannel>(R.id.beauty_pannel)
        assertEquals(View.VISIBLE, filters.visibility)
        findText(filters, "樱红")!!.performClick() // its image goes to the editor
        val editer = VideoEditerActivity::class.java.getDeclaredField("mTXVideoEditer").apply { isAccessible = true }.get(activity)
        assertNotNull(TXVideoEditer::class.java.getDeclaredField("filter").apply { isAccessible = true }.get(editer))
        activity.findViewById<View>(R.id.btn_next).performClick() // generate
        awaitMain { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("licence verification failed", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(shadowOf(activity).resultIntent == null)
    }
}
