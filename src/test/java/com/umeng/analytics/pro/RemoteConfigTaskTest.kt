package com.umeng.analytics.pro

import cn.com.evsano.stub.server.ServerStandIn
import com.umeng.analytics.filter.EventFilter
import com.umeng.cconfig.UMRemoteConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTaskTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        System.setProperty(HttpPoster.HOST_PROPERTY, server.baseUrl().removeSuffix("/"))
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpPoster.HOST_PROPERTY)
        server.stop()
    }

    @Test
    fun fetchedConfigGoesToTheHandlerAndAnUnansweredLogIsHandedBack() {
        RemoteConfigTask(RemoteConfigTask.UCC_FETCH_URL, JSONObject().put("appkey", "k1")).run()
        val fetched = UMRemoteConfig.getInstance().messages().last()
        assertEquals(1, fetched.what)
        assertTrue(fetched.bzPath.contains("share_panel"))
        assertNull(fetched.body)
        assertTrue(server.requests().single { it.path == "/v1/fetch" }.body.contains("k1"))

        RemoteConfigTask(RemoteConfigTask.PSLOG_URL, "[1]").run()
        val log = UMRemoteConfig.getInstance().messages().last()
        assertEquals(2, log.what)
        assertEquals("[1]", log.body)
    }

    @Test
    fun eventFilterPassesAllWithoutAListAndOnlyListedOnesWithOne() {
        val filter = EventFilter("ekv_wl", "")
        assertTrue(filter.matchHit("any"))
        filter.setEventList("pay,share")
        assertTrue(filter.matchHit("share"))
        assertFalse(filter.matchHit("login"))
    }
}
