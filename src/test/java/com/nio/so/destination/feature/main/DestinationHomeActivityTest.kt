package com.nio.so.destination.feature.main

import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.so.destination.R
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DestinationHomeActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun openCityForm(): DestinationHomeActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "DestinationTravel")).setup().get()
        val activity = Robolectric.buildActivity(DestinationHomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        lateinit var cities: RecyclerView
        awaitMain { (activity.findViewById<View>(R.id.flDestinationContent) as android.view.ViewGroup).getChildAt(0)
            ?.let { it as? RecyclerView }?.also { cities = it }?.childCount == 2 }
        cities.getChildAt(0).performClick()
        awaitMain { activity.findViewById<TextView>(R.id.tvCreateOrderPrice)?.text?.isNotEmpty() == true }
        activity.findViewById<EditText>(R.id.etCreateOrderMileage).setText("12")
        activity.findViewById<View>(R.id.btnCreateOrder).performClick()
        return activity
    }

    /** The place list of the popup that the order button opened. */
    private fun placeList(): RecyclerView {
        runMainFor(3000)
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<*>
        val popup = roots.map { it as View }.last { it.findViewById<View>(R.id.rvViewChooseAddressList) != null }
        return popup.findViewById<RecyclerView>(R.id.rvViewChooseAddressList).also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }
    }

    @Test
    fun aCitysPlaceIsPickedAndTheOrderCarriesThePriceOfItsKilometres() {
        val activity = openCityForm()
        placeList().getChildAt(0).performClick()
        val result = activity.findViewById<TextView>(R.id.tvCreateOrderResult)
        awaitMain { result.text.isNotEmpty() }
        assertEquals("下单成功：DT1", result.text.toString())
        val sent = server.requests().single { it.path == "/api/so/destination/v1/order/create" }.body
        // 12 km at 2.5 a kilometre; no hours booked
        assertTrue(sent, sent.contains("\"price\":30") && sent.contains("\"address\":\"浦东机场\"") && sent.contains("\"cityId\":310100"))
    }

    @Test
    fun aPlaceOfAnotherCityIsRefused() {
        server.put("/api/so/destination/v1/city/detail", "{\"result_code\":\"success\",\"data\":{\"cityId\":310100,\"hourPrice\":60," +
            "\"addresses\":[{\"cityId\":330100,\"name\":\"萧山机场\"}]}}")
        val activity = openCityForm()
        placeList().getChildAt(0).performClick()
        assertEquals(activity.getString(R.string.destination_address_not_in_city), ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == "/api/so/destination/v1/order/create" })
    }
}
