package cn.com.evsano.okpower.ui.view

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.start.ParkingPhotosHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImageListLayoutTest {
    @Test
    fun aFourthPhotoIsRefusedWithANoticeThatConfirmCloses() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "ParkingPhotos").putExtra("images", "file:///p1.png;file:///p2.png;file:///p3.png;file:///p4.png")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(ParkingPhotosHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val photos = host.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ImageListLayout
        assertEquals(3, photos.childCount)
        assertEquals("file:///p3.png", photos.images.last().toString())

        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("最多上传3张照片", notice.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { !notice.isShowing }
    }
}
