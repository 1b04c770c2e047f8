package nio.com.gallery.internal.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import java.io.File
import nio.com.gallery.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CommonPreviewActivityTest {
    @Test
    fun aTapShowsTheControlsAndALongPressSavesThePictureToTheAlbum() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "a.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        val intent = Intent(app, CommonPreviewActivity::class.java)
            .putExtra(CommonPreviewActivity.EXTRA_URI, Uri.fromFile(picture).toString()).putExtra(CommonPreviewActivity.EXTRA_MIME_TYPE, "image/png")
        val activity = Robolectric.buildActivity(CommonPreviewActivity::class.java, intent).setup().get()
        val image = activity.findViewById<View>(R.id.image_view)
        activity.onImageTap()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.video_play_button).visibility)

        image.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png")
        assertArrayEquals(byteArrayOf(7, 8, 9), saved.readBytes())
    }
}
