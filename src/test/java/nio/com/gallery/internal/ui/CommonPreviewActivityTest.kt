package nio.com.gallery.internal.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import nio.com.gallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun aTapShowsTheControlsAndALongPressAsksBeforeSaving() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonPreviewActivity::class.java)
            .putExtra(CommonPreviewActivity.EXTRA_URI, "file:///sdcard/DCIM/a.png").putExtra(CommonPreviewActivity.EXTRA_MIME_TYPE, "image/png")
        val activity = Robolectric.buildActivity(CommonPreviewActivity::class.java, intent).setup().get()
        val image = activity.findViewById<View>(R.id.image_view)
        activity.onImageTap()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.video_play_button).visibility)

        image.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isConfirmed)
    }
}
