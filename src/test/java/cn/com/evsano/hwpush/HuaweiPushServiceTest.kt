package cn.com.evsano.hwpush

import android.content.Intent
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.mqtt.HWPushController
import cn.com.evsano.mqtt.msg.MessagePushService
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.evsano.im.imLogin
import com.tencent.imsdk.v2.V2TIMManager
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
    fun theAppStartRegistersTheHuaweiChannelWhoseTokenIsKeptReportedAndHandedToTheImSdk() {
        val app = RuntimeEnvironment.getApplication()
        imLogin("im_1001")
        // the App start registered the channel (PushManagerFactory), which answers with the device token
        val tokenIntent = shadowOf(app).nextStartedService
        assertEquals("cn.com.evsano.huawei.push.get_token", tokenIntent.action)
        HuaweiPushService().onHandleWork(tokenIntent)
        val token = tokenIntent.getStringExtra("token")
        assertEquals(token, HWPushController.register_id)
        awaitMain { server.requests().any { it.path == "/api/1/app/push/update_client" } }
        assertTrue(server.requests().single { it.path == "/api/1/app/push/update_client" }.body.contains("reg_id=$token"))
        awaitMain { V2TIMManager.getOfflinePushManager().config?.token == token }
    }

    @Test
    fun passThroughMessagesGoToThePushHandlingAndEmptyTokensAreDropped() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearStartedServices() // the App start's registration
        HuaweiPushService().onHandleWork(Intent("cn.com.evsano.huawei.push.get_token").putExtra("token", ""))
        assertEquals(null, shadowOf(app).peekNextStartedService())
        HuaweiPushService().onHandleWork(Intent("cn.com.evsano.huawei.push.pass_through")
            .putExtra("message", """{"type":"ls_system","message_id":"M1"}"""))
        val push = shadowOf(app).nextStartedService
        assertEquals(MessagePushService.ACTION_PUSH, push.action)
        assertTrue(push.getByteArrayExtra(MessagePushService.EXTRA_PAYLOAD)!!.toString(Charsets.UTF_8).contains("ls_system"))
    }
}
