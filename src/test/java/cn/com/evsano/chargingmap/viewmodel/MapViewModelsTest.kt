package cn.com.evsano.chargingmap.viewmodel

import android.app.Application
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.collect
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class MapViewModelsTest {
    private lateinit var server: ServerStandIn
    private lateinit var app: Application

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aResourceAroundAndRecommendedGetsOneMarker() {
        server.put("/pe/app/map/v1/around_recommend", """{"result_code":"success","data":{
            "arounds":[{"power":{"id":"PS-1002","resource_type":"power_swap"}},{"power":{"id":"CS-2001","resource_type":"charge_station"}}],
            "recommends":[{"power":{"id":"PS-1002","resource_type":"power_swap"}}]}}""")
        val model = MapViewModel()
        model.loadResources(LatLng(31.23, 121.47))
        awaitMain { model.markers.value != null }
        assertEquals(listOf("CS-2001" to false, "PS-1002" to true), model.markers.value!!.map { it.getPower()!!.getId() to it.isRecommend })
    }

    @Test
    fun chargingOrderViewModelFollowsTheOrderIdAndCancelsTheOrder() {
        val model = ChargingOrderViewModel(app)
        val ids = model.observeOrderId().collect()
        awaitMain { ids.isNotEmpty() }
        assertEquals(listOf("CO2026121600001"), ids)
        assertEquals("CO2026121600001", model.getOrderIdData().value)

        val cancel = model.cancelChargingOrder("NO-7", "CO2026121600001").collect()
        awaitMain { cancel.isNotEmpty() }
        assertTrue(cancel.single() is Result.Success)
        val posted = server.requests().single { it.path == "/pe/charging/v1/order/cancel" }
        assertEquals("POST", posted.method)
        assertEquals("order_no=NO-7&order_id=CO2026121600001", posted.body)
    }

    @Test
    fun locationSelectionAsksForDcAndAcStationsAndListsAroundsBeforeRecommends() {
        server.put("/pe/app/map/v1/around_recommend", """{"result_code":"success","data":{
            "arounds":[{"power":{"id":"CS-0101","resource_type":"charge_station"},"location":"121.4751,31.2321"}],
            "recommends":[{"power":{"id":"PS-001","resource_type":"power_swap"},"location":"121.4737,31.2304"}]}}""")
        val model = LocationSelectionVIewModel(app)
        val markers = model.getAroundAndRecommendResource(500.0, LatLng(31.23, 121.47)).collect()
        awaitMain { markers.isNotEmpty() }
        val list = markers.single()!!
        assertEquals(listOf("CS-0101", "PS-001"), list.map { it.getPower()?.getId() })
        assertEquals(listOf(false, true), list.map { it.isRecommend })
        val query = URLDecoder.decode(server.requests().single { it.path.endsWith("around_recommend") }.query, "UTF-8")
        assertTrue(query, query.contains("filter=resource_types=CS_DC,CS_AC"))
        assertTrue(query, query.contains("distance=500.0"))

        val radius = model.getVpcAddPowerAroundDistance().collect()
        val address = model.getAddress(31.23, 121.47).collect()
        awaitMain { radius.isNotEmpty() && address.isNotEmpty() }
        assertEquals(3000, radius.single())
        assertEquals(50.0, model.VpcAddPowerAroundDistance.value!!, 0.0)
        assertEquals("黄浦区", address.single()!!["district"])
    }

    @Test
    fun poiSearchShowsLoadingThenSuggestionsAndResults() {
        val model = PoiSearchResultViewModel(app)
        val results = model.getPoiSuggest("人民广场", "人民广场", null, true, false).collect()
        awaitMain { results.size > 1 }
        assertEquals(listOf(Result.Status.LOADING, Result.Status.SUCCESS), results.map { it!!.status })
        assertEquals("人民广场", model.getKeywords())
        assertEquals(false, model.getLoading().value)
        assertEquals(false, model.getEmpty().value)
        assertEquals("人民广场", model.getSuggestItems().value!!.single()!!.name)
        assertEquals("人民广场充电站", model.getSearchItems().value!!.single()!!.name)
        assertTrue(server.requests().last().query.contains("keywords="))
    }

    @Test
    fun poiSearchTellsEmptyRepliesAndFailuresApart() {
        val model = PoiSearchResultViewModel(app)
        server.put("/pe/map/v1/poi/suggest", """{"result_code":"success","data":{"pre_suggest_items":[],"search_items":[]}}""")
        val empty = model.getPoiSuggest(null, "无此地", null, false, false).collect()
        awaitMain { empty.size > 1 }
        assertEquals(Result.Status.EMPTY, empty.last()!!.status)
        assertEquals(true, model.getEmpty().value)
        assertEquals(false, model.getLoading().value)

        server.put("/pe/map/v1/poi/suggest", """{"result_code":"internal_error","message":"busy"}""")
        val refused = model.getPoiSuggest(null, "x", null, false, false).collect()
        awaitMain { refused.size > 1 }
        assertEquals(Result.Status.ERROR, refused.last()!!.status)
        assertEquals(true, model.getError().value)
    }
}
