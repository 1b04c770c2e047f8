package com.calrario.control.ui.status

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry
import com.calrario.R
import com.calrario.vehiclestatus.bean.TyreStatus
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VehicleStatusActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theStatusPageOpensOnTheAskedTabAndItsTipReadsTheCarAgain() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        startVehicleStatus(from, "V100", listOf(WTIEntry(WTIEntry.WtiInfo("胎压低"))), listOf("车门未锁"), TyreStatus(2.5f, 2.5f, 2.4f, 2.4f), true, 0, 1)
        val intent = shadowOf(from).nextStartedActivity
        val page = Robolectric.buildActivity(VehicleStatusActivity::class.java, intent).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        assertEquals("提醒", page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        awaitMain { pager.childCount == 2 }
        val texts = (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }.toSet()
        assertEquals(setOf("胎压低\n车门未锁", "左前 2.5 bar  右前 2.5 bar\n左后 2.4 bar  右后 2.4 bar"), texts)

        awaitMain { server.requests().any { it.path == "/api/1/vehicle/V100/status" } }
        val before = server.requests().count { it.path == "/api/1/vehicle/V100/status" }
        page.findViewById<android.view.View>(R.id.tipLayout).performClick()
        awaitMain { server.requests().count { it.path == "/api/1/vehicle/V100/status" } > before }
    }
}
