package cn.com.evsano.chargingmap.checkversion

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingpile.ui.common.ChargingPileCommonDialog
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MapVersionManagerTest {
    private lateinit var server: ServerStandIn
    private val checked = mutableListOf<VersionDescModel?>()

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun check(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MapVersionManager().apply {
            versionCheckCallback = object : MapVersionManager.VersionCheckCallback {
                override fun onVersionChecked(model: VersionDescModel?) { checked += model }
            }
            checkCurrentVersion("pe_charging", activity)
            checkCurrentVersion("pe_charging", activity)
        }
        awaitMain { checked.isNotEmpty() }
        return activity
    }

    @Test
    fun acceptedVersionLetsTheModuleRun() {
        val activity = check()
        assertEquals("有新版本", checked.single()!!.title)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
        assertEquals("module=pe_charging&version=2.0",
                server.requests().single { it.path == "/pe/app/map/v1/version/check" }.query)
    }

    @Test
    fun refusedVersionShowsTheDialogWhoseButtonClosesTheScreen() {
        server.put("/pe/app/map/v1/version/check",
                "{\"result_code\":\"request_forbidden\",\"data\":{\"title\":\"需要升级\",\"desc\":\"当前版本过低\",\"confirm_text\":\"去升级\"}}")
        val activity = check()
        assertEquals(listOf<VersionDescModel?>(null), checked)
        val dialog = ShadowDialog.getLatestDialog() as ChargingPileCommonDialog
        assertEquals("当前版本过低", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("去升级", button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusalWithoutTextsShowsTheDefaults() {
        server.put("/pe/app/map/v1/version/check", "{\"result_code\":\"request_forbidden\"}")
        check()
        val dialog = ShadowDialog.getLatestDialog() as ChargingPileCommonDialog
        assertEquals("请升级到最新版本", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("我知道了", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }
}
