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
    fun theStatusPageOpensOnTheAskedTabAndItsTipReadsTheCarAgainOntoTheTyreTab() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        startVehicleStatus(from, "V100", listOf(WTIEntry(WTIEntry.WtiInfo("胎压低"))), listOf("车门未锁"), TyreStatus(2.1f, 2.1f, 2.1f, 2.1f), true, 0, 1)
        val intent = shadowOf(from).nextStartedActivity
        val page = Robolectric.buildActivity(VehicleStatusActivity::class.java, intent).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        assertEquals("提醒", page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        awaitMain { pager.childCount == 2 }
        val texts = { (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }.toSet() }
        // the page's own read of the car (the record: 2.5/2.4 bar) replaces the start's 2.1 bar
        awaitMain { texts() == setOf("胎压低\n车门未锁", "左前 2.5 bar  右前 2.5 bar\n左后 2.4 bar  右后 2.4 bar") }

        server.put("/api/1/vehicle/V100/status", """{"result_code":"success","server_time":1797555700,"data":{"vehicle_id":"V100",
            "tyre_status":{"front_left_wheel_press":1.5,"front_right_wheel_press":2.5,"rear_left_wheel_press":2.4,"rear_right_wheel_press":2.4}}}""")
        page.findViewById<android.view.View>(R.id.tipLayout).performClick()
        awaitMain { "左前 1.5 bar  右前 2.5 bar\n左后 2.4 bar  右后 2.4 bar" in texts() }
    }
}
