/*
 * Builds one notification, keyed by notificationId, that opens an ACTION_VIEW intent for a fixed
 * URI when tapped and can show a download progress bar. The builder is set up once in init and
 * then reused. show, updateProgress and cancel each go through the lazily fetched
 * NotificationManager, and each notify with the same id replaces the notification already shown.
 */
package cn.com.evsano.update.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import cn.com.evsano.update.R

class NotificationItem(
    private val notificationId: Int,
    private val title: String?,
    private val content: String?,
    val context: Context
) {
    private val managerLazy = lazy {
        // The as? cast yields null if the service is missing, which turns show, updateProgress and
        // cancel into silent no-ops.
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    private fun getManager(): NotificationManager? {
        return managerLazy.value
    }

    private val appContext: Context = context.applicationContext
    private var progress = 0
    private var max = 0

    private var mBuilder: NotificationCompat.Builder
    private var pendingIntent: PendingIntent? = null

    init {
        val contentIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("nio://mainpage")
        )
        pendingIntent =
            PendingIntent.getActivity(appContext, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Android 8.0 and later require a channel, so one is registered here with the title as its
        // name and with no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            getManager()?.createNotificationChannel(channel)
            mBuilder = NotificationCompat.Builder(appContext, channel.id)
        } else {
            mBuilder = NotificationCompat.Builder(appContext)
        }
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.nio_app_logo)
    }

    fun show() {
        getManager()?.notify(notificationId, mBuilder.build())
    }

    fun updateProgress(downloadLength: Long, contentLength: Long) {
        // Both values are scaled down by 1000 before being shown
        progress = (downloadLength / 1000).toInt()
        // For example, 2,500,000 of 10,000,000 bytes gives progress 2500 of max 10000, a
        // quarter-full bar. The scaling also lets byte counts above the Int range fit after toInt.
        max = (contentLength / 1000).toInt()
        mBuilder.setContentTitle(title)
            .setContentText(content)
            .setContentInfo(content)
            .setProgress(max, progress, false)
        getManager()?.notify(notificationId, mBuilder.build())
    }

    fun cancel() {
        getManager()?.cancel(notificationId)
    }

    companion object {
        private const val CHANNEL_ID = "nio_force_update_notify_channel_id"
    }
}
