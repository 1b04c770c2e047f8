package cn.com.evsano.update.service

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationItemTest {
    @Test
    fun showsTheDownloadsProgressInThousandsAndCancels() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val item = NotificationItem(3, "新版本", "正在下载", context)
        item.show()
        item.updateProgress(512_000, 2_048_000)
        val notification = manager.getNotification(3)
        assertEquals(2048, notification.extras.getInt(android.app.Notification.EXTRA_PROGRESS_MAX))
        assertEquals(512, notification.extras.getInt(android.app.Notification.EXTRA_PROGRESS))
        assertEquals("nio://mainpage", shadowOf(notification.contentIntent).savedIntent.dataString)
        item.cancel()
        assertTrue(manager.allNotifications.isEmpty())
    }
}
