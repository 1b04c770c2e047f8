package cn.com.evsano.liteav.videorecord

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.permission.NPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoRecordActivityTest {
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

    private fun open(): VideoRecordActivity =
        Robolectric.buildActivity(VideoRecordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity::class.java)).setup().get()

    @Test
    fun holdingRecordIsRefusedWithoutTheVideoLicenceAndAPickedVideoIsTheResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val activity = open()
        val now = SystemClock.uptimeMillis()
        activity.findViewById<View>(R.id.compose_record_btn)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals("开始录制失败，错误码：-5, licence校验失败", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.btn_upload).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(4097, pick.requestCode)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/DCIM/trip.mp4")))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("/sdcard/DCIM/trip.mp4", result.getStringExtra("key_video_output_path"))
        assertEquals("from_upload", result.getStringExtra("from"))
        assertEquals("/sdcard/DCIM/trip.mp4",
            result.getBundleExtra("liteav_editer_extra")!!.getString("liteav_editer_origin_video_path"))
    }

    @Test
    fun deniedCameraAndMicrophoneAskForTheSettings() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        val asker = activity.supportFragmentManager.findFragmentByTag("NPermissions") as NPermissions.PermissionRequestFragment
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        asker.onRequestPermissionsResult(0, permissions, intArrayOf(-1, -1, -1))
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("拍摄视频需要相机,存储,麦克风权限，请在设置中开启",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
