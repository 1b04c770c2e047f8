package com.nio.vomconfuisdk.feature.car

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomconfuisdk.nio.R
import com.nio.vomconfuisdk.view.TabView2
import com.nio.vomconfuisdk.view.UnSildableViewPager
import com.nio.vomuicore.messenger.Messenger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectVersionActivityTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    @Test
    fun versionsOfTheSeriesLoadThenABatteryIsPickedOnTheSecondTab() {
        val activity = Robolectric.buildActivity(SelectVersionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("nio://cars.vom/select?carSeries=ES8"))).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_price).text.isNotEmpty() }
        assertEquals("carSeries=ES8", server.requests().single { it.path == "/api/conf/v1/versions" }.query)
        val versions = activity.findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, versions.adapter!!.itemCount)
        assertEquals("ES8 签名版", versions.getChildAt(1)?.findViewById<TextView>(R.id.tv_car_type)?.text?.toString())
        assertEquals("carType=ES8-A", server.requests().first { it.path == "/api/conf/v1/price" }.query)
        assertEquals("¥468,000", activity.findViewById<TextView>(R.id.tv_price).text.toString())
        awaitMain { activity.findViewById<TextView>(R.id.tv_subsidy).text.isNotEmpty() }
        assertEquals("¥0 + ¥10,000", activity.findViewById<TextView>(R.id.tv_subsidy).text.toString())

        activity.findViewById<TabView2>(R.id.tab).getChildAt(1).performClick()
        assertEquals(1, activity.findViewById<UnSildableViewPager>(R.id.vp_content).currentItem)
        shadowOf(Looper.getMainLooper()).idle()
        val batteries = activity.findViewById<RecyclerView>(R.id.rv_battery)
        awaitMain { batteries.adapter?.itemCount == 2 }
        val positions = mutableListOf<String?>()
        Messenger.getInstance().register(this, "BATTERY_CAPACITY_CHANGE_POSITION", String::class.java) { positions += it }
        batteries.measure(0, 0); batteries.layout(0, 0, 480, 400)
        batteries.getChildAt(1).performClick()
        assertEquals(listOf("1"), positions)
        assertEquals("100kWh 长续航", activity.findViewById<TextView>(R.id.tv_selected).text.toString())
        assertEquals("100kWh · 续航 580km", activity.findViewById<TextView>(R.id.tv_battery_price).text.toString())
        Messenger.getInstance().unregister(this)
    }

    @Test
    fun aConfigurationKeptInTheCloudGivesTheFirstVersionShownItsPrice() {
        val activity = Robolectric.buildActivity(SelectVersionActivity::class.java,
            Intent().putExtra("carSeries", "ES8").putExtra("configure", "exterior=c2;wheel=w1")).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_price).text.isNotEmpty() }
        assertEquals("carType=ES8-A&powerCode=&exterior=c2&wheel=w1", server.requests().single { it.path == "/api/conf/v1/select/multi" }.body)
        assertEquals("¥358,000", activity.findViewById<TextView>(R.id.tv_price).text.toString())
    }
}
