package cn.com.evsano.chargingmap.viewmodel.scancharging

import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.collect
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.flux.ChargingPileAction
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeChargingBusinessViewModelTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun unfinishedOrderBecomesTheActionAndVersionTextsGetDefaults() {
        server.put("/pe/charging/v1/order/unfinished",
                "{\"result_code\":\"success\",\"data\":{\"order_id\":\"CO1001\",\"status\":\"charging\"}}")
        server.put("/pe/app/map/v1/version/check", "{\"result_code\":\"success\",\"data\":{\"desc\":\"请升级充电模块\"}}")
        val model = PeChargingBusinessViewModel()
        val action = ChargingPileAction(ChargingPileAction.OPEN_UNFINISHED_ORDER)
        val orders = model.getUnfinishedOrder(action).collect()
        val versions = model.checkCurrentVersion("pe_charging").collect()
        awaitMain { orders.isNotEmpty() && versions.isNotEmpty() }
        assertSame(action, orders.single())
        assertEquals("CO1001", (action.data as ChargingOrder).orderId)
        val texts = versions.single()!!
        assertEquals(listOf("有新版本", "请升级充电模块", "我知道了"), listOf(texts.title, texts.desc, texts.confirm_text))
    }

    @Test
    fun noUnfinishedOrderPassesTheResultOn() {
        server.put("/pe/charging/v1/order/unfinished", "{\"result_code\":\"success\"}")
        val orders = PeChargingBusinessViewModel().getUnfinishedOrder(ChargingPileAction(ChargingPileAction.OPEN_UNFINISHED_ORDER)).collect()
        awaitMain { orders.isNotEmpty() }
        assertEquals(Result.Success<ChargingOrder?>(null), orders.single())
    }
}
