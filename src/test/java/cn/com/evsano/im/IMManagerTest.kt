package cn.com.evsano.im

import android.content.Intent
import android.net.ConnectivityManager
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.config.ImPreferences
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher
import cn.com.evsano.stub.server.ServerStandIn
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IMManagerTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        // the IMManager singleton outlives each test's app: a login another test left half done must not block this one
        IMManager::class.java.getDeclaredField("mOnLogin").apply { isAccessible = true }.setBoolean(IMManager.getInstance(), false)
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun totalUnread() = ConversationListDataFetcher.getInstance().totalUnreadNum.blockingFirst()

    @Test
    fun accountLoginLogsInToImSyncsPinsCountsUnreadAndLogsOut() {
        imLogin("im_5005")
        imSend("在吗", "im_5005")
        ImPreferences.sImPreferenceFile.stringPreference("im_1001", "").withSuffix("top_conversation").set("g_a|g_b")
        val app = RuntimeEnvironment.getApplication()

        AccountManager.getInstance().setAccount("1001", "token-1001")
        IMManager.onNioAccountLogIn()
        awaitMain { V2TIMManager.getInstance().loginUser == "im_1001" && ConversationListDataFetcher.getConversationList().isNotEmpty() }

        assertEquals("sig-im_1001-stand-in", ImPreferences.TENCENT_SIG.get())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "cn.com.evsano.broadcast.tencent_im.login" })
        awaitMain { ShadowToast.getTextOfLatestToast() != null && ConversationListDataFetcher.getConversationList()[0].targetId == "im_5005" }
        assertTrue(server.requests().single { it.path.endsWith("/chat_top/sync") }.body.contains("\"g_a\",\"g_b\""))
        assertEquals("置顶聊天已同步", ShadowToast.getTextOfLatestToast())
        val pinned = ConversationListDataFetcher.getConversationList()[0]
        assertEquals("im_5005", pinned.targetId)
        assertEquals(1, pinned.unreadNum)

        val unread = totalUnread()
        V2TIMManager.getMessageManager().markC2CMessageAsRead("im_5005", null)
        awaitMain { totalUnread() == unread - 1 }
        assertEquals(unread - 1, totalUnread())

        AccountManager.getInstance().logout() // signing the account out signs the IM user out
        awaitMain { V2TIMManager.getInstance().loginUser == null && ConversationListDataFetcher.getConversationList().isEmpty() }
        assertEquals("", ImPreferences.TENCENT_ID.get())
        assertEquals(0, totalUnread())
    }

    @Test
    fun aLoginErrorRetriesUnlessTimedOutOrStopped() {
        AccountManager.getInstance().setAccount("1001", "token-1001")
        val manager = IMManager.getInstance()
        manager.onError(6200, "timeout")
        assertEquals("聊天登录超时", ShadowToast.getTextOfLatestToast())
        manager.onError(6208, "stopped")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(server.requests().none { it.path.endsWith("/im/account") })

        manager.onError(6017, "refused")
        assertEquals("聊天登录失败", ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        awaitMain { server.requests().any { it.path.endsWith("/im/account") } }
        assertTrue(server.requests().any { it.path.endsWith("/im/account") })
    }

    @Test
    fun aRefusedOrUserlessAccountFetchIsAskedAgainWhenTheNetworkIsBack() {
        V2TIMManager.getInstance().logout(null)
        awaitMain { V2TIMManager.getInstance().loginUser == null }
        server.put("/app/api/social/v2/im/account", """{"result_code":"auth_failed","message":"refused"}""")
        AccountManager.getInstance().setAccount("1001", "token-1001")
        IMManager.onNioAccountLogIn()
        awaitMain { server.requests().any { it.path.endsWith("/im/account") } }
        server.put("/app/api/social/v2/im/account", """{"result_code":"success","data":{}}""") // accepted, no user
        awaitMain {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            server.requests().count { it.path.endsWith("/im/account") } == 2
        }

        server.put("/app/api/social/v2/im/account",
            """{"result_code":"success","data":{"user":{"im_id":"im_1001","im_userId":"im_1001","im_sig":"sig-1001"}}}""")
        awaitMain {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // the network is back
            V2TIMManager.getInstance().loginUser == "im_1001"
        }
        assertEquals(3, server.requests().count { it.path.endsWith("/im/account") })
    }

    @Test
    fun anImAccountWithoutItsIdReportsTheFailedLoginAndLetsTheNextLoginThrough() {
        V2TIMManager.getInstance().logout(null)
        awaitMain { V2TIMManager.getInstance().loginUser == null }
        server.put("/app/api/social/v2/im/account",
            """{"result_code":"success","data":{"user":{"im_userId":"im_1001","im_sig":"sig-1001"}}}""")
        AccountManager.getInstance().setAccount("1001", "token-1001")
        IMManager.onNioAccountLogIn()
        awaitMain { ShadowToast.getTextOfLatestToast() == "聊天登录失败" }

        server.put("/app/api/social/v2/im/account",
            """{"result_code":"success","data":{"user":{"im_id":"im_1001","im_userId":"im_1001","im_sig":"sig-1001"}}}""")
        awaitMain {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            V2TIMManager.getInstance().loginUser == "im_1001"
        }
    }
}
