package com.nio.statistics.iinterface.impl

import com.nio.analytics.Analytics
import com.nio.statistics.NioStatsConfig
import com.nio.statistics.iinterface.IStatsIntercept
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AtOnceStatusTest {
    private val addPage = object : IStatsIntercept {
        override fun onStatsIntercept(map: MutableMap<String, Any>, key: String) {
            map["page"] = "map_$key"
        }
    }
    private val failing = object : IStatsIntercept {
        override fun onStatsIntercept(map: MutableMap<String, Any>, key: String) = throw IllegalStateException()
    }

    @After
    fun tearDown() {
        NioStatsConfig.getStatsIntercept().clear()
        NioStatsConfig.isEnable = true
    }

    @Test
    fun theEventIsSentWithTheInterceptorsEditsOnACopyAndNotWhenDisabled() {
        NioStatsConfig.getStatsIntercept().addAll(listOf(failing, addPage))
        val param = mutableMapOf<String, Any>("id" to 7)
        AtOnceStatus().trackNioEvent(null, "pile_click", param, true)
        val sent = Analytics.events().last()
        assertEquals("pile_click", sent.key)
        assertEquals(mapOf("id" to 7, "page" to "map_pile_click"), sent.params)
        assertEquals(true, sent.immediately)
        assertEquals(mapOf<String, Any>("id" to 7), param)

        NioStatsConfig.isEnable = false
        val count = Analytics.events().size
        AtOnceStatus().trackNioEvent(null, "pile_click", param, false)
        assertEquals(count, Analytics.events().size)
    }
}
