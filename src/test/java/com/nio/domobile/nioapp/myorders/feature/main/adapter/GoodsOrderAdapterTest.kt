package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.GoodsOrdersHost
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.domobile.nioapp.myorders.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoodsOrderAdapterTest {
    @Test
    fun theLauncherListsTheGoodsOrdersWhoseEndedPayCountdownLoadsThemAgain() {
        val server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        val path = "/api/v1/plf/iep/web-agg-svr/ext/goodsOrder/getAllOrderV6"
        server.put(path, """{"result_code":"success","data":{"orders":[{"orderName":"车载香氛","pictures":["p1"],
            "buttons":[{"name":"去支付"}],"expireTime":${System.currentTimeMillis() + 5000}}]}}""")
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "GoodsOrders")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(GoodsOrdersHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        awaitMain { findText(host.window.decorView, "车载香氛") != null }
        val pay = host.findViewById<TextView>(R.id.tv_first_button)
        assertTrue(pay.text.startsWith("去支付 "))
        assertEquals(1, host.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_goods_list).adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, pay.visibility)
        awaitMain { server.requests().count { it.path == path } == 2 }
        server.stop()
    }

    @Test
    fun theRecordedUnpaidOrderCountsDownItsMinutesToPay() {
        val server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "GoodsOrders")
        val host = Robolectric.buildActivity(GoodsOrdersHost::class.java,
            shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()).nextStartedActivity).setup().get()
        awaitMain { findText(host.window.decorView, "车载香氛") != null }
        val pay = host.findViewById<TextView>(R.id.tv_first_button).text.toString()
        assertTrue(pay, pay.matches(Regex("去支付 [0-5]\\d:[0-5]\\d")))
        server.stop()
    }
}
