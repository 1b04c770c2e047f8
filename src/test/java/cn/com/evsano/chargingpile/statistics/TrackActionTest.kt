package cn.com.evsano.chargingpile.statistics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.service.model.RecallInfo
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.chargingpile.ui.ResourceCollectionActivity
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackActionTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tappingACollectedResourceSendsItsClickAndHandsItBack() {
        val activity = Robolectric.buildActivity(ResourceCollectionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.collection_list)
        awaitMain { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 470)
        list.getChildAt(0).performClick()

        val event = SensorsDataAPI.sharedInstance().trackedEvents().last()
        assertEquals("collectionresourcesclick", event.name)
        assertEquals("PS01", event.properties.getString("resourcesid"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aListExposureReportsItsPlaceRecallPointAndCounts() {
        val resource = Gson().fromJson("{\"id\":\"PS01\",\"type\":\"power_swap\",\"is_recommend\":true,\"swap_total_battery\":12," +
            "\"swap_free_battery\":5}", RecommendResource::class.java)
        val recall = Gson().fromJson("{\"modified_param\":{\"latitude\":31.2}}", RecallInfo::class.java)
        val params = ResourceListsExpoTrackAction(resource, 3, recall, null, null, null).getEventParams()

        assertEquals("0-3", params["position"])
        assertEquals("swap", params["resourcetype"])
        assertEquals("31.2,", params["recallgps"])
        assertEquals("12", params["totalresource"])
        assertEquals("5", params["availablesource"])
    }
}
