package cn.com.evsano.mqtt.msg

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.mqtt.protobuf.ParamType
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.evsano.ui.activity.NioStreamLoadingActivity
import cn.com.evsano.web.H5Activity
import com.google.protobuf.ByteString
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagePushServiceTest {
    private lateinit var server: ServerStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun payload(vararg pairs: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        for ((key, value) in pairs) {
            // field 1 (key, tag 10) and field 2 (value, tag 18), as the server writes a ParamType
            val message = ByteArrayOutputStream()
            val coded = com.google.protobuf.CodedOutputStream.newInstance(message)
            coded.writeBytes(1, ByteString.copyFromUtf8(key))
            coded.writeBytes(2, ByteString.copyFromUtf8(value))
            coded.flush()
            ParamType.parseFrom(message.toByteArray()).writeDelimitedTo(out)
        }
        return out.toByteArray()
    }

    private fun push(vararg pairs: Pair<String, String>): Notification {
        Robolectric.buildService(MessagePushService::class.java,
            Intent(MessagePushService.ACTION_PUSH).putExtra(MessagePushService.EXTRA_PAYLOAD, payload(*pairs)))
            .create().startCommand(0, 1)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.last()
    }

    private fun open(notification: Notification): Intent? {
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildService(MessagePushService::class.java, tap).create().startCommand(0, 2)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aContentPushShowsItsNotificationAndATapLoadsAndOpensTheContentOnceSignedIn() {
        AccountManager.getInstance().setAccount("u1", "t1")
        val shown = push("type" to "ls_content", "message_id" to "m7", "content_id" to "c-55",
            "title" to "新活动", "description" to "周末试驾")
        assertEquals("新活动", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("周末试驾", shown.extras.getString(Notification.EXTRA_TEXT))
        val started = open(shown)!!
        assertEquals(NioStreamLoadingActivity::class.java.name, started.component!!.className)
        assertEquals("c-55", started.getStringExtra("id"))
        assertEquals("content", started.getStringExtra("host"))
        // the loading page loads the item, then opens the page that shows it
        val loading = Robolectric.buildActivity(NioStreamLoadingActivity::class.java, started).setup().get()
        var page: Intent? = null
        awaitMain { shadowOf(loading).nextStartedActivity?.also { page = it } != null }
        assertEquals(H5Activity::class.java.name, page!!.component!!.className)
        assertEquals("https://m.evsano.example/content/c-55", page!!.getStringExtra(H5Activity.EXTRA_URL))
        assertTrue(loading.isFinishing)
        awaitMain { server.requests().count { it.path == "/api/1/app/push/data_report" } == 2 }
        assertEquals(listOf("message_id=m7&event=arrive", "message_id=m7&event=click"),
            server.requests().filter { it.path == "/api/1/app/push/data_report" }.map { it.body }.sorted())
    }

    @Test
    fun aContentPushOpensTheLoginWhileNobodyIsSignedInButASystemPushOpensItsMessage() {
        val login = open(push("type" to "ls_content", "content_id" to "c1", "title" to "t", "description" to "d"))!!
        assertEquals(cn.com.evsano.account.login.ui.activity.LoginMainActivity::class.java.name, login.component!!.className)
        val system = open(push("type" to "ls_system", "message_id" to "m1", "title" to "系统", "description" to "d"))!!
        assertEquals("message", system.getStringExtra("host"))
        assertEquals("m1", system.getStringExtra("id"))
    }
}
