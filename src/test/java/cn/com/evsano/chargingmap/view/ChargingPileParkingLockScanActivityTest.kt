package cn.com.evsano.chargingmap.view

import android.content.Intent
import android.net.Uri
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChargingPileParkingLockScanActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun scan(link: String) =
        Robolectric.buildActivity(ChargingPileParkingLockScanActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun scannedSpotLowersItsLockAndCloses() {
        val activity = scan("evsano://parkinglock?spotid=A-12")
        awaitMain { activity.isFinishing }
        assertEquals("spot_id=A-12", server.requests().single { it.path == "/pe/app/map/v1/parking_lock" }.query)
        assertEquals("车位锁已降下，请驶入车位", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownSpotTellsTheServersMessage() {
        server.put("/pe/app/map/v1/parking_lock", "{\"result_code\":\"resource_not_found\",\"message\":\"车位不存在\"}")
        val activity = scan("evsano://parkinglock?spotid=Z-99")
        awaitMain { activity.isFinishing }
        assertEquals("车位不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkWithoutSpotClosesWithoutAsking() {
        val activity = scan("evsano://parkinglock")
        assertTrue(activity.isFinishing)
        assertTrue(server.requests().none { it.path == "/pe/app/map/v1/parking_lock" })
    }
}
