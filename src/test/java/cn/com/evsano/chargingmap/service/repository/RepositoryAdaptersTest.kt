package cn.com.evsano.chargingmap.service.repository

import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.collect
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.service.repository.response.CollectionRepository
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.stub.server.ServerStandIn
import androidx.lifecycle.MutableLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryAdaptersTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        runCatching { server.stop() }
    }

    @Test
    fun serverRefusalKeepsItsExceptionAndOtherFailuresBecomeGenericErrors() {
        server.put("/pe/map/v1/power_swap/scan", """{"result_code":"request_forbidden","message":"站点已关闭"}""")
        val scan = ChargingMapRepository().getPowerSwapScan("PS-001").collect()
        awaitMain { scan.isNotEmpty() }
        val refusal = (scan.single() as Result.Error).exception as ServiceException
        assertEquals(-7, refusal.code)
        assertEquals("站点已关闭", refusal.message)

        server.stop()
        val offlineScan = ChargingMapRepository().getPowerSwapScan("PS-001").collect()
        val offlineConfig = ChargingMapRepository().getMapConfig().collect()
        awaitMain { offlineScan.isNotEmpty() && offlineConfig.isNotEmpty() }
        assertEquals(Result.UNKNOWN_ERROR, ((offlineScan.single() as Result.Error).exception as ServiceException).code)
        assertEquals(Result.DEFAULT_ERROR, ((offlineConfig.single() as Result.Error).exception as ServiceException).code)
    }

    @Test
    fun collectionStateAndVehicleLocationAreReadFromTheReply() {
        server.put("/pe/map/v1/collection/status", """{"result_code":"success","data":{"is_collected":true}}""")
        val collected = CollectionRepository().isSwapCollected("PS-001", ResourceType.POWER_SWAP, MutableLiveData()).collect()
        server.put("/pe/map/v1/vehicle/location", """{"result_code":"success","data":{"location_list":[{"type":"phone","point":{"latitude":1.0,"longitude":2.0}}]}}""")
        val noVehicle = ChargingMapRepository().getVehicleLocation("V1").collect()
        awaitMain { collected.isNotEmpty() && noVehicle.isNotEmpty() }
        assertEquals(true, collected.single())
        assertTrue(server.requests().any { it.query == "resource_id=PS-001&resource_type=power_swap" })
        assertEquals(null, noVehicle.single())
    }
}
