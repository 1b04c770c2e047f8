package com.nio.vomorderuisdk.feature.task

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarOwnerTaskListActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theOwnersTasksAreListedUnderTheCarAndOpenWhereTheyAreDone() {
        val activity = Robolectric.buildActivity(CarOwnerTaskListActivity::class.java, Intent().putExtra("orderNo", "CO1")).setup().get()
        val tasks = activity.findViewById<LinearLayout>(R.id.ll_tasks)
        val car = activity.findViewById<TextView>(R.id.tv_car)
        awaitMain { tasks.childCount > 0 && car.text.isNotEmpty() }

        assertEquals("ES8 签名版", car.text.toString())
        assertEquals("购买保险", tasks.getChildAt(0).findViewById<TextView>(R.id.tv_contract_name).text.toString())
        tasks.getChildAt(0).performClick()
        assertEquals(Uri.parse("nio://insurance"), shadowOf(activity).nextStartedActivity.data)
    }
}
