package com.nio.trackdata

import org.robolectric.RuntimeEnvironment
import com.nio.statistics.NioStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackDataAgentTest {
    @Test
    fun anEventReachesTheStatisticsOnceThroughTheAdapterThatTheAppRegistered() {
        // A second adapter of the registered class is ignored, so the event is recorded once.
        TrackDataAgent.addAdapter(NioStatsTrackAdapter())
        val before = NioStats.records().size
        TrackDataAgent.onEvent(RuntimeEnvironment.getApplication(), "charge_share", mapOf("from" to "map"))
        val records = NioStats.records().drop(before)
        assertEquals(1, records.size)
        assertEquals("charge_share", records[0].name)
        assertEquals("map", records[0].params["from"])
    }
}
