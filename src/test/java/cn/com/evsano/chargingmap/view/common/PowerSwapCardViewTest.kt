package cn.com.evsano.chargingmap.view.common

import android.app.Activity
import android.os.Looper
import android.view.View
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import com.google.gson.Gson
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
import java.time.Duration
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PowerSwapCardViewTest {
    private val calls = mutableListOf<String>()
    private lateinit var activity: Activity

    private val swap: PowerSwapInfo = Gson().fromJson(
        """{"swap_detail": {"id": "PS01", "name": "Swap Station", "address": "12 Pudong Road"}, "batteries": [{}, {}]}""",
        PowerSwapInfo::class.java)

    @Before
    fun setUp() {
        // The loading dots animate without end; real view animations run only while drawn.
        ShadowView.setUseRealViewAnimations(true)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun swapCard() = PowerSwapCardView(activity).also {
        activity.setContentView(it)
        it.setListener(object : PowerSwapCardView.Listener {
            override fun onClose() { calls += "close" }
            override fun onCurrentLocationClicked() { calls += "location" }
            override fun onScanClicked(powerSwapInfo: PowerSwapInfo?) { calls += "scan:${powerSwapInfo?.swap_detail?.getId()}" }
            override fun onFavoriteClicked(powerSwapInfo: PowerSwapInfo?) { calls += "favorite" }
            override fun onRetry(id: String?) { calls += "retry:$id" }
            override fun onActionClick(resource: PowerSwapInfo?) { calls += "action" }
        })
    }

    @After
    fun plainAnimations() = ShadowView.setUseRealViewAnimations(false)

    @Test
    fun swapCardShowsTheStationAndClosesItself() {
        val card = swapCard()
        card.setStationId("PS01", true)
        card.setData(Result.Success(swap))
        assertEquals("Swap Station", card.binding.cardName.text.toString())

        card.binding.cardDetail.performClick()
        assertTrue(card.binding.cardLayout.isExpanded)
        card.binding.cardScan.performClick()
        card.binding.cardClose.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        assertEquals(View.GONE, card.visibility)
        assertEquals(listOf("scan:PS01", "close"), calls)
    }

    @Test
    fun detailsListTheOpeningHoursTwoRangesALine() {
        val card = swapCard()
        card.setData(Result.Success(Gson().fromJson(
            """{"swap_detail": {"id": "PS02", "opening_hours": {"details": [{"day_of_week": "周一", "time_period": "06:00-08:00，09:00-12:00，13:00-22:00"}]}}}""",
            PowerSwapInfo::class.java)))
        card.binding.cardDetail.performClick()
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        card.layout(0, 0, 1080, card.measuredHeight)

        val row = card.binding.cardOpeningHours.getChildAt(0)
        assertEquals("周一: ", row.findViewById<android.widget.TextView>(cn.com.evsano.map.R.id.opening_week).text.toString())
        assertEquals("06:00-08:00, 09:00-12:00\n13:00-22:00", row.findViewById<android.widget.TextView>(cn.com.evsano.map.R.id.week_hours).text.toString())
    }

    @Test
    fun detailWithoutAStationReloadsIt() {
        val card = swapCard()
        card.setStationId("PS07", true)
        card.showLoading(true)

        card.binding.cardDetail.performClick()

        assertFalse(card.binding.cardLayout.isExpanded)
        assertEquals(listOf("retry:PS07"), calls)
    }

    @Test
    fun swapActionNeedsLogin() {
        val card = swapCard()
        card.setData(Result.Success(swap))
        card.binding.cardAction.performClick()
        assertFalse(calls.contains("action"))
        assertEquals(View.GONE, card.binding.cardNavBack.visibility)
    }

    @Test
    fun cloneResetCollapsesFirstThenAsksToChooseAgain() {
        val card = PowerSwapCloneCardView(activity)
        activity.setContentView(card)
        card.setListener(object : PowerSwapCloneCardView.Listener {
            override fun onClose() { calls += "close" }
            override fun onCurrentLocationClicked() {}
            override fun onActionClick(resource: PowerSwapInfo?) { calls += "action" }
            override fun onReset() { calls += "reset" }
        })
        card.setData(Result.Success(swap))
        card.mBinding.cardHeader.performClick()
        assertTrue(card.mBinding.cardLayout.isExpanded)

        card.mBinding.cardReset.performClick()
        assertFalse(card.mBinding.cardLayout.isExpanded)
        assertTrue(calls.isEmpty())
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        card.mBinding.cardAction.performClick()
        card.mBinding.cardClose.performClick()

        assertEquals(listOf("reset", "close"), calls)
    }
}
