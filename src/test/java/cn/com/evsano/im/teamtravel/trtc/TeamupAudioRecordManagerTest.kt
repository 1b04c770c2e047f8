package cn.com.evsano.im.teamtravel.trtc

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamupAudioRecordManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val recorder = TeamupAudioRecordManager.getInstance()
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun aClipNeedsTheMicrophoneIsSentOnReleaseAndARingingPhoneAbortsTheNext() {
        recorder.startRecord(app)
        main.idle()
        assertFalse(recorder.isRecordingActive) // no microphone permission: nothing records

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val clips = mutableListOf<Int>()
        recorder.setRecordListener { _, seconds -> clips += seconds }
        recorder.startRecord(app)
        main.idle()
        assertTrue(recorder.isRecordingActive)
        main.idleFor(Duration.ofSeconds(2))
        recorder.sendEmptyMessage(5)
        main.idle()
        assertFalse(recorder.isRecordingActive)
        assertEquals(listOf(2), clips)

        recorder.startRecord(app)
        main.idle()
        assertTrue(recorder.isRecordingActive)
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING)
        main.idle()
        assertFalse(recorder.isRecordingActive)
        assertEquals(listOf(2), clips)
    }
}
