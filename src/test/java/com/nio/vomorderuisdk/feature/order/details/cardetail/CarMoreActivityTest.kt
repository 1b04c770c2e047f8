package com.nio.vomorderuisdk.feature.order.details.cardetail

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomorderuisdk.feature.contract.ServiceContractActivity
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
class CarMoreActivityTest {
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
    fun theMorePageListsTheOrdersContractsAndOpensASignedOne() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CarMoreActivity.instance(caller, "CO1")
        val activity = Robolectric.buildActivity(CarMoreActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(ServiceContractActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
