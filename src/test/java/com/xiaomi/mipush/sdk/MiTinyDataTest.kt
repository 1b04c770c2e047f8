package com.xiaomi.mipush.sdk

import com.xiaomi.clientreport.data.PerfClientReport
import com.xiaomi.push.jh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MiTinyDataTest {
    @Test
    fun recordedCallStacksAreUploadedThroughTheQueue() {
        val app = RuntimeEnvironment.getApplication()
        CallStackUploadTask(app).run()
        assertTrue(ay.a(app).sent().isEmpty())
        b.a(IllegalStateException("boom"))
        CallStackUploadTask(app).run()
        assertFalse(b.b(app))
        val end = System.currentTimeMillis() + 5000
        while (ay.a(app).sent().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        val item = (ay.a(app).sent().single() as jh).items.single()
        assertEquals("monitor_upload/call_stack", item.m())
        assertTrue(item.data.contains("IllegalStateException: boom"))
    }

    @Test
    fun perfReportAddsItsCountersToTheBaseReport() {
        val report = PerfClientReport.create()
        report.code = 7
        report.perfCounts = 3
        val json = report.a()!!
        assertEquals(7, json.getInt("code"))
        assertEquals(3L, json.getLong("perfCounts"))
        assertEquals(-1L, json.getLong("perfLatencies"))
    }
}
