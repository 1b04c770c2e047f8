package com.nio.friends

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendsFragmentTest {
    private lateinit var server: ServerStandIn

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

    @Test
    fun aLoginBroadcastChecksTheWhiteListAgain() {
        val activity = Robolectric.buildActivity(FriendsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FriendsFragment
        assertEquals("登录后查看好友", fragment.statusView.text.toString())
        val broadcasts = LocalBroadcastManager.getInstance(activity)

        broadcasts.sendBroadcast(Intent("cn.com.evsano.broadcast.other"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.requests().size)

        AccountManager.getInstance().setAccount("1001", "token-1001") // the login tells the page
        awaitMain { !fragment.checking && server.requests().isNotEmpty() }
        assertEquals("好友", fragment.statusView.text.toString())
        assertEquals("/app/api/social/v1/friends/white_list/check", server.requests().last().path)

        server.put("/app/api/social/v1/friends/white_list/check", """{"result_code": "success", "data": {}}""")
        broadcasts.sendBroadcast(Intent("cn.com.evsano.broadcast.register"))
        awaitMain { !fragment.checking }
        assertEquals("好友功能暂未开放", fragment.statusView.text.toString())
    }
}
