package cn.com.evsano.chargingmap.view.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.view.MapActivity
import cn.com.evsano.chargingpile.ItemMarker
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView

@RunWith(RobolectricTestRunner::class)
class ResourceCardsViewTest {
    private lateinit var server: ServerStandIn
    private lateinit var cards: ResourceCardsView
    private lateinit var activity: AppCompatActivity
    private val actions = mutableListOf<String>()

    @Before
    fun setUp() {
        // The loading dots animate without end; real view animations run only while drawn.
        ShadowView.setUseRealViewAnimations(true)
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        cards = ResourceCardsView(activity)
        cards.onCardAction = { action, id -> actions += "$action:$id" }
        activity.setContentView(cards)
    }

    @After
    fun tearDown() {
        server.stop()
        ShadowView.setUseRealViewAnimations(false)
    }

    @Test
    fun chargerCardLoadsTheStationFromTheServer() {
        assertTrue(cards.show(ResourceType.POWER_CHARGER, "PC01", LatLng(31.23, 121.47), activity))
        awaitMain { cards.chargerCard.currentResource != null }

        assertEquals("Evsano Charger Park", cards.chargerCard.binding.cardName.text.toString())
        assertEquals(2, cards.chargerCard.binding.cardTips.childCount)
        val request = server.requests().last { it.path.endsWith("power_charger/detail") }
        assertTrue(request.query.contains("group_id=PC01"))

        cards.chargerCard.binding.cardClose.performClick()
        assertEquals(View.GONE, cards.chargerCard.visibility)
        assertEquals(listOf("close:null"), actions)
    }

    @Test
    fun swapCardLoadsAndAFailedLoadCanBeRetried() {
        server.put("/pe/map/v1/power_swap/detail", """{"result_code": "internal_error", "message": "服务繁忙"}""")
        cards.show(ResourceType.POWER_SWAP, "PS01", null, activity)
        awaitMain { cards.swapCard.binding.cardLoading.findViewById<View>(cn.com.evsano.map.R.id.loading_failed).visibility == View.VISIBLE }
        assertEquals(null, cards.swapCard.currentResource)

        server.put("/pe/map/v1/power_swap/detail", """{"result_code": "success", "data": {"swap_detail": {"id": "PS01", "name": "Evsano Swap Station"}}}""")
        cards.swapCard.binding.cardLoading.findViewById<View>(cn.com.evsano.map.R.id.tv_loading_failed_retry).performClick()
        awaitMain { cards.swapCard.currentResource != null }

        assertEquals("Evsano Swap Station", cards.swapCard.binding.cardName.text.toString())
    }

    @Test
    fun mapScreenShowsTheCardOfATappedSwapStation() {
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        awaitMain { map.viewModel.markers.value != null }
        val station = map.viewModel.markers.value!!.first { it.getPower()?.getResourceType() == ResourceType.POWER_SWAP }

        map.onClusterItemClicked(ItemMarker(station))
        awaitMain { map.resourceCards.swapCard.currentResource != null }

        assertEquals(View.VISIBLE, map.resourceCards.swapCard.visibility)
        assertEquals("Evsano Swap Station", map.resourceCards.swapCard.binding.cardName.text.toString())
        assertTrue(server.requests().last { it.path.endsWith("power_swap/detail") }.query.contains("power_swap_id=${station.getPower()!!.getId()}"))
        map.resourceCards.swapCard.binding.cardClose.performClick()
        awaitMain { map.currentMarker() == null }
        assertEquals(View.GONE, map.resourceCards.swapCard.visibility)
    }

    @Test
    fun kindsWithoutACardShowNone() {
        assertFalse(cards.show(ResourceType.CHARGE_STATION, "CS01", null, activity))
        assertEquals(View.GONE, cards.chargerCard.visibility)
        assertEquals(View.GONE, cards.swapCard.visibility)
    }
}
