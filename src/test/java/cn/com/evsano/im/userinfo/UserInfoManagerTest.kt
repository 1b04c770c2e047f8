package cn.com.evsano.im.userinfo

import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.presentation.event.UserInfoRefreshEvent
import cn.com.evsano.stub.server.ServerStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMManager
import java.util.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserInfoManagerTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    @Test
    fun theProviderAsksTheUsersApiForAnUnknownSender() {
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000000, null, null)
        V2TIMManager.getInstance().login("im_2002", "sig", null)
        val message = V2TIMManager.getMessageManager().createTextMessage("你好")
        awaitMain { V2TIMManager.getInstance().loginUser != null }
        V2TIMManager.getMessageManager().sendMessage(message, "im_1001", null, 0, false, null, null)

        val path = "/app/api/social/v2/relation/im/users"
        server.put(path, """{"result_code":"server_busy"}""") // refused first: asked again at the next message
        val users = ARouter.getInstance().navigation(IUserInfoManager::class.java)
        var refreshed = 0
        val observer = Observer { _, _ -> refreshed++ }
        UserInfoRefreshEvent.getInstance().addObserver(observer)
        users.saveUserInfo(message)
        awaitMain { refreshed == 1 } // the refusal itself came back, once
        UserInfoRefreshEvent.getInstance().deleteObserver(observer)
        assertEquals(null, users.getUserInfo("im_2002"))
        server.put(path, """{"result_code":"success","data":{"data":[{"im_id":"im_2002","nick":"阿杰"}]}}""")
        awaitMain { users.saveUserInfo(message); users.getUserInfo("im_2002") != null }

        assertEquals("阿杰", users.getUserInfo("im_2002")!!.name)
        val requests = server.requests().filter { it.path == path }
        assertEquals(listOf("im_users=im_2002&section=im", "im_users=im_2002&section=im"), requests.map { it.query })
    }
}
