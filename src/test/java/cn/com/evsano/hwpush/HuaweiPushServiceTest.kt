package cn.com.evsano.hwpush

import android.content.Intent
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.mqtt.HWPushController
import cn.com.evsano.mqtt.msg.MessagePushService
import cn.com.evsano.stub.server.ServerStandIn
import com.xiaomi.mipush.sdk.PushManagerFactory
import com.xiaomi.mipush.sdk.f
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HuaweiPushServiceTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theHuaweiChannelsTokenIsKeptAndReported() {
        val app = RuntimeEnvironment.getApplication()
        PushManagerFactory.createPushManager(app, f.ASSEMBLE_PUSH_HUAWEI).register()
        val tokenIntent = shadowOf(app).nextStartedService
        assertEquals("cn.com.evsano.huawei.push.get_token", tokenIntent.action)
        HuaweiPushService().onHandleWork(tokenIntent)
        val token = tokenIntent.getStringExtra("token")
        assertEquals(token, HWPushController.register_id)
        awaitMain { server.requests().any { it.path == "/api/1/app/push/update_client" } }
        assertTrue(server.requests().single { it.path == "/api/1/app/push/update_client" }.body.contains("reg_id=$token"))
    }

    @Test
    fun passThroughMessagesGoToThePushHandlingAndEmptyTokensAreDropped() {
        val app = RuntimeEnvironment.getApplication()
        HuaweiPushService().onHandleWork(Intent("cn.com.evsano.huawei.push.get_token").putExtra("token", ""))
        assertEquals(null, shadowOf(app).peekNextStartedService())
        HuaweiPushService().onHandleWork(Intent("cn.com.evsano.huawei.push.pass_through")
            .putExtra("message", """{"type":"ls_system","message_id":"M1"}"""))
        val push = shadowOf(app).nextStartedService
        assertEquals(MessagePushService.ACTION_PUSH, push.action)
        assertTrue(push.getByteArrayExtra(MessagePushService.EXTRA_PAYLOAD)!!.toString(Charsets.UTF_8).contains("ls_system"))
    }
}
