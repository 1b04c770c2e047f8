package cn.com.evsano.okpower.deeplinkhandler

import android.content.Intent
import android.net.Uri
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OkPowerDeepLinkTransferActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(scheme: String): OkPowerDeepLinkTransferActivity = Robolectric.buildActivity(
        OkPowerDeepLinkTransferActivity::class.java,
        Intent().putExtra("scheme", scheme)
    ).setup().get()

    private fun OkPowerDeepLinkTransferActivity.opened(): Intent? {
        var started: Intent? = null
        awaitMain { started = shadowOf(this).nextStartedActivity; started != null || isFinishing }
        return started ?: shadowOf(this).nextStartedActivity
    }

    @Test
    fun aSupportedCarOpensThePowerUpPageWithItsIdAndGpsPermission() {
        val activity = open("evsano://okpower/main?from=banner")
        val page = activity.opened()!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("V001", page.data!!.getQueryParameter("vehicle_id"))
        assertEquals("true", page.data!!.getQueryParameter("gps_permission"))
        assertEquals("banner", page.data!!.getQueryParameter("from"))
        assertTrue(server.requests().any { it.path == "/pe/app/okpower/v1/ability" && it.query == "vehicle_id=V001" })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVehicleIdInTheLinkIsKeptAndWithoutCarsTheOwnedVehicleIsAsked() {
        server.put("/api/1/vehicle/list", """{"result_code":"success","data":[]}""")
        server.put("/api/1/vehicle/owned", """{"result_code":"success","data":{"vehicle":{"vehicle_id":"V002"}}}""")
        val page = open("evsano://okpower/main?vehicle_id=V009").opened()!!
        assertEquals(listOf("V009"), page.data!!.getQueryParameters("vehicle_id"))
        assertTrue(server.requests().any { it.path == "/pe/app/okpower/v1/ability" && it.query == "vehicle_id=V002" })
    }

    @Test
    fun aCarWithoutTheAbilityGetsTheServersMessageAndNoPage() {
        server.put("/pe/app/okpower/v1/ability",
            """{"result_code":"success","data":{"is_supported":false,"message":"该车型暂不支持一键加电"}}""")
        val activity = open("evsano://okpower/main")
        val message = { ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.findViewById<android.widget.TextView>(android.R.id.message) } }
        awaitMain { message() != null }
        assertEquals("该车型暂不支持一键加电", message()!!.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutALinkThePageCloses() {
        assertTrue(open("").isFinishing)
        assertTrue(server.requests().isEmpty())
    }
}
