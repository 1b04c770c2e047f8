package com.nio.community.ui.activity

import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.statistics.NioStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelListActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theLoadedChannelsInViewAreReportedAsExposed() {
        Robolectric.buildActivity(ChannelListActivity::class.java).setup().visible().get()
        awaitMain { NioStats.records().any { it.name == "channel_list_exposure" } }
        assertEquals("c1,c2,c3", NioStats.records().last { it.name == "channel_list_exposure" }.params["channel_ids"])
        assertEquals("c1,c2,c3", com.nio.analytics.Analytics.events().last { it.key == "channel_list_exposure" }.params["channel_ids"])
    }
}
