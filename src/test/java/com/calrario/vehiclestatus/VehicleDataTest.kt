package com.calrario.vehiclestatus

import androidx.core.util.Pair
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.pe.imports.VehiclePositionProvider
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.calrario.CalrarioManager
import com.calrario.auth.permission.IVehiclePermissionManager
import com.calrario.common.CommonServerException
import com.calrario.common.TspNioNetworkHelper
import com.calrario.control.action.ac.SetMaxSocAction
import com.calrario.vehiclestatus.bean.SocModelWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleDataTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        CalrarioManager.VehicleManager.vehicleIds.clear()
        server.stop()
    }

    @Test
    fun theStatusIsPulledKeptAndGivesThePositionThroughTheRouterProvider() {
        val provider = ARouter.getInstance().navigation(VehiclePositionProvider::class.java)
        var position: Pair<Double?, Double?>? = null
        provider.getVehiclePositionAsync("V100").subscribe { position = it }
        awaitMain { position != null }
        assertEquals(31.2304, position!!.first!!, 1e-6)
        assertEquals(121.4737, position!!.second!!, 1e-6)
        val kept = VehicleStatusRepo.getBasicStatus("V100")!!
        assertEquals(1797555600L, kept.statusTime)
        assertEquals(90, kept.summarizedStatus!!.socStatus!!.maxSoc)
        assertTrue(server.requests().any { it.path == "/api/1/vehicle/V100/status" && it.query.contains("fields=soc") })

        var max: Int? = null
        SetMaxSocAction(85).execute<VehicleBasicStatus>("V100").subscribe { max = it.summarizedStatus?.socStatus?.maxSoc }
        awaitMain { max != null }
        assertEquals(85, max)
        assertEquals("max_soc=85", server.requests().single { it.path == "/api/1/vehicle/V100/soc_max" }.body)
    }

    @Test
    fun theKeptStatusAnswersWhenTheServiceFailsAndARefusalIsAnError() {
        var first: VehicleBasicStatus? = null
        RemoteVehicleApiServices.VehicleStateApi.pullVehicleStatus(TspNioNetworkHelper.getTspNetWork(), "V100").subscribe { first = it }
        awaitMain { first != null }
        server.put("/api/1/vehicle/V100/status", "{\"result_code\":\"internal_error\",\"message\":\"busy\"}")
        var again: VehicleBasicStatus? = null
        RemoteVehicleApiServices.VehicleStateApi.pullVehicleStatus(TspNioNetworkHelper.getTspNetWork(), "V100").subscribe { again = it }
        awaitMain { again != null }
        assertEquals(80, again!!.summarizedStatus!!.socStatus!!.soc)

        server.put("/api/1/vehicle/V200/status", "{\"result_code\":\"internal_error\",\"message\":\"busy\"}")
        var error: Throwable? = null
        RemoteVehicleApiServices.VehicleStateApi.pullVehicleStatus(TspNioNetworkHelper.getTspNetWork(), "V200").subscribe({}, { error = it })
        awaitMain { error != null }
        assertTrue(error is CommonServerException)

        var options: SocModelWrapper? = null
        RemoteVehicleApiServices.VehicleProfileApi.getSocOptions().subscribe { options = it }
        awaitMain { options != null }
        assertEquals(listOf(90, 100), options!!.options!!.map { it.value })
    }

    @Test
    fun theRouterTableFindsThePlatformsProviders() {
        assertNotNull(ARouter.getInstance().navigation(ICalrarioExposedAbility::class.java))
        val json = ARouter.getInstance().navigation(SerializationService::class.java)
        assertEquals("{\"a\":1}", json.object2Json(mapOf("a" to 1)))
        val permissions = ARouter.getInstance().navigation(IVehiclePermissionManager::class.java)
        CalrarioManager.VehicleManager.vehicleIds += "V100"
        assertFalse(permissions.canControl("V100"))
        AccountManager.getInstance().setAccount("1001", "token-1001")
        assertTrue(permissions.canControl("V100"))
        assertFalse(permissions.canControl("V200"))
    }
}
