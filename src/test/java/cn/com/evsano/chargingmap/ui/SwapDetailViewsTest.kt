package cn.com.evsano.chargingmap.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import cn.com.evsano.chargingpile.data.model.NaviParaOption
import cn.com.evsano.map.R
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwapDetailViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun card(location: String?) = SimpleMapCardData().apply {
        id = "PS01"; name = "Swap Station"; address = "12 Pudong Road"; this.location = location
    }

    @Test
    fun swapCardShowsTheDistanceAndHandsTheStationToNavigation() {
        val view = SimpleSwapCardView(activity)
        val asked = mutableListOf<NaviParaOption>()
        view.setNaviListener(object : ChooseNaviDialog.OnNaviRequestListener {
            override fun onNaviRequest(naviInfo: NaviParaOption) { asked += naviInfo }
        })
        view.bindData(card("121.4800,31.2304"), LatLng(31.2304, 121.4737), 2)

        assertEquals("Swap Station", view.findViewById<TextView>(R.id.simple_card_name).text.toString())
        assertEquals("600m", view.findViewById<TextView>(R.id.simple_card_distance).text.toString())
        assertEquals(2, view.tag)
        view.findViewById<View>(R.id.simple_card_navi).performClick()
        assertEquals(LatLng(31.2304, 121.48), asked.single().mEndPoint)
        assertEquals("12 Pudong Road", asked.single().mAddress)
    }

    @Test
    fun malformedLocationLeavesNoDistanceAndNoEndPoint() {
        val view = SimpleSwapCardView(activity)
        var asked: NaviParaOption? = null
        view.setNaviListener(object : ChooseNaviDialog.OnNaviRequestListener {
            override fun onNaviRequest(naviInfo: NaviParaOption) { asked = naviInfo }
        })
        view.bindData(card("121.48"), LatLng(31.2304, 121.4737), 0)
        assertEquals("", view.findViewById<TextView>(R.id.simple_card_distance).text.toString())
        view.findViewById<View>(R.id.simple_card_navi).performClick()
        assertNull(asked!!.mEndPoint)
    }

    @Test
    fun loadingViewSwitchesLayersAndRetries() {
        val loading = ChargingMapLoadingView(activity)
        var retries = 0
        loading.setRetryListener(object : ChargingMapLoadingView.OnRetryListener {
            override fun onRetry() { retries++ }
        })
        loading.setStatus(ChargingMapLoadingView.STATUS_LOADING)
        assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.charging_map_loading).visibility)
        loading.setStatus(ChargingMapLoadingView.STATUS_ERROR)
        assertEquals(View.GONE, loading.findViewById<View>(R.id.charging_map_loading).visibility)
        loading.findViewById<View>(R.id.tv_loading_failed_retry).performClick()
        assertEquals(1, retries)
        loading.setStatus(ChargingMapLoadingView.STATUS_IDLE)
        assertEquals(View.GONE, loading.findViewById<View>(R.id.loading_failed).visibility)
    }
}
