package com.nio.domobile.nioapp.myorders.feature.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.domobile.nioapp.myorders.R
import com.nio.so.commonlib.RouteUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceOrdersActivityTest {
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

    /** The link the maintenance screen's history icon opens, resolved through the manifest. */
    private fun openFromMaintenanceHistory(): ServiceOrdersActivity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(RouteUtil.getInstance().getRouteUrl("so_maintenance")))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(ServiceOrdersActivity::class.java.name, target)
        return Robolectric.buildActivity(ServiceOrdersActivity::class.java, Intent(link).setClassName(app, target)).setup().get()
    }

    @Test
    fun theHistoryIconShowsTheMaintenanceTabOfServiceOrdersAndItsButtonsOpenTheirLinks() {
        AccountManager.getInstance().setAccount("u1", "t1")
        val activity = openFromMaintenanceHistory()
        lateinit var list: RecyclerView
        awaitMain {
            activity.pages.size == 2 && activity.pages[1].view?.findViewById<RecyclerView>(R.id.rv_orders)
                ?.also { list = it }?.childCount == 1
        }
        val tabs = server.requests().single { it.path.endsWith("/ext/order/getTabList") }.body
        assertTrue(tabs, tabs.contains("tabCode=so_maintenance") && tabs.contains("appTabVersion=4.12.0"))
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_orders).currentItem)

        val row = list.getChildAt(0)
        assertEquals("上海市浦东新区1号  B2-018", row.findViewById<TextView>(R.id.tv_location).text.toString())
        // buttonSort puts "detail" (1) before "cancel" (2)
        val first = row.findViewById<TextView>(R.id.tv_first_button)
        assertEquals("查看详情", first.text.toString())
        first.performClick()
        assertEquals("nio://so/serviceDetail?orderNo=SO1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedTabRequestShowsTheFailureAndNoPages() {
        server.put("/api/v1/plf/iep/web-agg-svr/ext/order/getTabList", "{\"result_code\":\"error\",\"message\":\"busy\"}")
        AccountManager.getInstance().setAccount("u1", "t1")
        val activity = openFromMaintenanceHistory()
        val failed = activity.findViewById<View>(R.id.tv_load_failed)
        awaitMain { failed.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, failed.visibility)
        assertTrue(activity.pages.isEmpty())
    }
}
