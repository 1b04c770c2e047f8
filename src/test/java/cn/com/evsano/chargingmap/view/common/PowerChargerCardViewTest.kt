package cn.com.evsano.chargingmap.view.common

import android.app.Activity
import android.view.View
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingpile.statistics.TrackEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PowerChargerCardViewTest {
    private val calls = mutableListOf<String>()
    private lateinit var card: PowerChargerCardView

    @Before
    fun setUp() {
        // The loading dots animate without end; real view animations run only while drawn.
        ShadowView.setUseRealViewAnimations(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        card = PowerChargerCardView(activity)
        activity.setContentView(card)
        card.setListener(object : PowerChargerCardView.Listener {
            override fun onClose() { calls += "close" }
            override fun onCurrentLocationClicked() { calls += "location" }
            override fun onScanClicked() { calls += "scan" }
            override fun onV2GClicked() { calls += "v2g" }
            override fun onRetry(id: String?) { calls += "retry:$id" }
            override fun onActionClick(resource: PowerCharger?) { calls += "action" }
        })
    }

    private fun charger() = PowerCharger().apply {
        id = "PC01"; name = "Charger Park"; address = "88 Century Avenue"; commentDesc = "126 条评价"
        tips = listOf(PowerCharger.Tip().apply { text = "周末8折" })
    }

    @After
    fun plainAnimations() = ShadowView.setUseRealViewAnimations(false)

    @Test
    fun showsTheLoadedChargerAndRunsItsButtons() {
        card.setStationId("PC01", true)
        card.showLoading(true)
        card.setData(Result.Success(charger()))

        assertEquals("Charger Park", card.binding.cardName.text.toString())
        assertEquals("88 Century Avenue", card.binding.cardAddress.text.toString())
        assertEquals(1, card.binding.cardTips.childCount)
        assertEquals(View.GONE, card.binding.cardLoading.visibility)

        card.binding.cardPrimary.performClick()
        assertTrue(card.binding.detailPanel.isExpanded)
        card.binding.cardCommentsEntry.performClick()
        assertEquals("cardcommentsclick", TrackEvent.events.last { it.name.startsWith("card") }.name)
        card.binding.cardClose.performClick()
        card.binding.cardScan.performClick()
        assertEquals(listOf("close", "scan"), calls)
    }

    @Test
    fun actionNeedsLogin() {
        card.setData(Result.Success(charger()))
        val tracked = TrackEvent.events.size

        card.binding.cardAction.performClick()

        assertFalse(calls.contains("action"))
        assertEquals(tracked, TrackEvent.events.size)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedLoadRetriesTheStation() {
        card.setStationId("PC09", false)
        card.setData(Result.Error(RuntimeException("网络异常")))

        assertEquals("网络异常", card.binding.cardLoading.findViewById<android.widget.TextView>(cn.com.evsano.map.R.id.tv_loading_failed_tip).text.toString())
        card.binding.cardLoading.findViewById<View>(cn.com.evsano.map.R.id.tv_loading_failed_retry).performClick()
        assertEquals(listOf("retry:PC09"), calls)
    }
}
