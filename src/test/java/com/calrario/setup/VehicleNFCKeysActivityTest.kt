package com.calrario.setup

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.appcompat.app.AlertDialog
import androidx.preference.SwitchPreferenceCompat
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.pinguarder.security.PinSafeStorage
import cn.com.evsano.stub.server.ServerStandIn
import com.calrario.CalrarioManager
import com.calrario.R
import com.calrario.control.nfc.NFC_APP_PACKAGE
import com.nio.statistics.NioStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VehicleNFCKeysActivityTest {
    private lateinit var server: ServerStandIn
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("1001", "token-1001")
        CalrarioManager.VehicleManager.vehicleIds += "V100"
        CalrarioManager.VehicleManager.currentVehicleId = "V100"
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        CalrarioManager.VehicleManager.vehicleIds.clear()
        CalrarioManager.VehicleManager.currentVehicleId = null
        server.stop()
    }

    private fun installNfcApp(version: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = NFC_APP_PACKAGE
        versionName = version
        applicationInfo = ApplicationInfo().apply { packageName = NFC_APP_PACKAGE }
    })

    @Test
    fun theKeysPageListsTheCarsKeysRevokesOneAndKeepsTheKeySwitch() {
        val activity = Robolectric.buildActivity(VehicleNFCKeysActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        val keys = activity.supportFragmentManager.findFragmentById(R.id.nfc_keys) as VehicleNFCKeysFragment
        awaitMain { keys.preferenceScreen.preferenceCount == 1 }
        assertEquals("手机钥匙", keys.preferenceScreen.getPreference(0).title)
        keys.onPreferenceTreeClick(keys.preferenceScreen.getPreference(0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { server.requests().count { it.path == "/api/1/vehicle/V100/virtual_keys" } == 2 }
        assertTrue(server.requests().any { it.method == "POST" && it.path == "/api/1/vehicle/V100/virtual_keys/K1/revoke" })

        val settings = activity.supportFragmentManager.findFragmentById(R.id.nfc_settings) as VehicleNFCFragment
        val switch = settings.findPreference<SwitchPreferenceCompat>("nfc_key_enable")!!
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(PinSafeStorage.get().getNFCKeyEnable("V100"))
        assertFalse(PinSafeStorage.get().getNFCKeyEnable("V200"))
    }

    @Test
    fun theKeysPageClosesForACarThatIsNotTheUsers() {
        CalrarioManager.VehicleManager.currentVehicleId = "V200"
        assertTrue(Robolectric.buildActivity(VehicleNFCKeysActivity::class.java).setup().get().isFinishing)
        AccountManager.getInstance().logout()
        CalrarioManager.VehicleManager.currentVehicleId = "V100"
        assertTrue(Robolectric.buildActivity(VehicleNFCKeysActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theAppCheckTracksAMissingAppAndOffersOnlyANewerVersion() {
        val viewModel = VehicleNFCAppViewModel(app)
        viewModel.checkNfcApp()
        assertFalse(viewModel.nfcAppState.value!!.isInstalled())
        val tracked = NioStats.records().last { it.name == "nfc_key_page_app_version" }.params
        assertEquals(mapOf("installed_version" to "null", "is_installed" to "false", "latest_version" to "null", "id" to "1001"), tracked)

        installNfcApp("2.0.9")
        viewModel.checkNfcApp()
        awaitMain { viewModel.nfcGateInfoLiveData.value != null }
        assertTrue(viewModel.nfcGateInfoLiveData.value!!.first)
        assertEquals("2.0.9", NioStats.records().last { it.name == "nfc_key_page_app_version" }.params["installed_version"])

        installNfcApp("2.1.0")
        viewModel.nfcGateInfoLiveData.value = null
        viewModel.checkNfcApp()
        awaitMain { viewModel.nfcGateInfoLiveData.value != null }
        assertFalse(viewModel.nfcGateInfoLiveData.value!!.first)
    }

    @Test
    fun theRequestedAppIsDownloadedCheckedAndHandedToTheInstaller() {
        cn.com.evsano.base.forgetFileProviderFolders()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VehicleNFCAppViewModel(app).requestApk(activity)
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertEquals("APK", app.contentResolver.openInputStream(install.data!!)!!.reader().readText())

        server.put("/files/nfckey.apk", "NOT THE APP")
        VehicleNFCAppViewModel(app).requestApk(activity)
        awaitMain { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
