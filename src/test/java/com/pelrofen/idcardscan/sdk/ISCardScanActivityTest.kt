package com.pelrofen.idcardscan.sdk

import android.content.Intent
import android.hardware.Camera
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.stub.server.ServerStandIn
import com.pelrofen.idcardscan.sdk.key.ISBaseScanActivity
import com.pelrofen.vlcardscansdk.bigkey.AppkeySDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ISCardScanActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        System.setProperty("pelrofen.auth.host", server.baseUrl().removeSuffix("/"))
    }

    @After
    fun tearDown() {
        System.clearProperty("pelrofen.auth.host")
        server.stop()
    }

    private fun open(authCode: String) = Robolectric.buildActivity(ISCardScanActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ISCardScanActivity::class.java)
            .putExtra(ISBaseScanActivity.EXTRA_AUTH_CODE, authCode)).setup().get()

    private fun tips(screen: ISCardScanActivity) =
        (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as TextView

    @Test
    fun theLicenceServerRefusesSoTheScanStaysLocked() {
        val screen = open("OLDKEY")
        awaitMain { tips(screen).text.startsWith("授权失败") }
        assertEquals("授权失败（${AppkeySDK.ERROR_APP_KEY}），无法识别", tips(screen).text.toString())
        val auth = server.requests().single { it.path == "/bcr/BCRSDK_Update_Usage_2" }
        assertEquals("POST", auth.method)
        assertTrue(auth.query.contains("app_key=OLDKEY"))
    }

    @Test
    fun aNewStyleKeyIsRefusedByTheEngineWithoutAServerCallAndTheFlashStillWorks() {
        val screen = open("A".repeat(26) + "-B")
        awaitMain { tips(screen).text.startsWith("授权失败") }
        assertTrue(server.requests().isEmpty())
        val flash = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ImageView
        flash.performClick()
        val camera = screen.javaClass.superclass.getDeclaredField("mCamera").apply { isAccessible = true }.get(screen) as Camera
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
    }
}
