package com.nio.trackdata

import org.robolectric.RuntimeEnvironment
import com.nio.statistics.NioStats
import cn.com.evsano.start.LauncherActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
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

    @Test
    fun eachScreenOfTheProgramIsTimedFromItsResumeToItsPause() {
        val before = NioStats.records().size
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        launcher.pause()
        val pages = NioStats.records().drop(before).filter { it.kind.startsWith("page_") }
        assertEquals(listOf("page_start", "page_end"), pages.map { it.kind })
        assertEquals(listOf(LauncherActivity::class.java.name), pages.map { it.name }.distinct())
    }
}
