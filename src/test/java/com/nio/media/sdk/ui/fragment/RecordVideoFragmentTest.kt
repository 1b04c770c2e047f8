package com.nio.media.sdk.ui.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.nio.media.sdk.ui.activity.RecordVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordVideoFragmentTest {
    @Test
    fun holdingRecordsUntilTheLongestClipThenPreparesItsPreview() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(4200, 0) }
        val activity = Robolectric.buildActivity(RecordVideoActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as RecordVideoFragment
        val button = fragment.recordButton
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(button.isRecording)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertTrue(button.isRecording)
        assertEquals("00:02", button.text.toString())

        // The longest clip ends the recording without a release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RecordVideoFragment.MAX_RECORD_MS))
        assertFalse(button.isRecording)
        assertTrue(File(fragment.recordedPath).exists())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.preview.currentState)
        assertEquals(4200, fragment.preview.duration)
    }
}
