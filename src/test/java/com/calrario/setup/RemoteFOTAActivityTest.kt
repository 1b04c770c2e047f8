package com.calrario.setup

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.calrario.R
import com.calrario.cmd.center.HttpLoopCmdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemoteFOTAActivityTest {
    private lateinit var server: ServerStandIn
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        HttpLoopCmdManager.pollSeconds = 1
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> state(viewModel: RemoteFOTAViewModel, read: (RemoteFOTAState) -> T): T = withState(viewModel, read)

    @Test
    fun thePageShowsTheVersionBehindTheCountdownAndTheInstallRunsToItsEnd() {
        val intent = Intent(app, RemoteFOTAActivity::class.java).putExtra(RemoteFOTAActivity.EXTRA_PAGE_TYPE, "install")
            .putExtra(RemoteFOTAActivity.EXTRA_VEHICLE_ID, "V100").putExtra(RemoteFOTAActivity.EXTRA_PACKAGE_PART_NO, "P100")
        val page = Robolectric.buildActivity(RemoteFOTAActivity::class.java, intent).setup().get()
        val confirm = page.findViewById<Button>(R.id.fota_confirm)
        awaitMain { page.findViewById<TextView>(R.id.fota_version).text.isNotEmpty() && confirm.text.isNotEmpty() }
        assertEquals("2.0.0", page.findViewById<TextView>(R.id.fota_version).text.toString())
        assertEquals("更新内容\n30分钟   里程较大的车辆预计需要:1小时0分钟\n升级须知", page.findViewById<TextView>(R.id.fota_note).text.toString())
        assertTrue(confirm.text.startsWith("确认更新("))
        assertFalse(confirm.isEnabled)
        assertTrue(server.requests().any { it.path == "/api/1/fota/package" && it.query.contains("package_part_no=P100") })

        val viewModel = RemoteFOTAViewModel(RemoteFOTAState("install"), app)
        viewModel.installFOTA(page, "V100")
        awaitMain { state(viewModel) { it.cmdResult() }?.status == "completed" }
        assertEquals(RemoteFOTAState.Countdown(10, "确认更新(10s)", false), state(viewModel) { it.countdown() })
        assertTrue(server.requests().any { it.method == "POST" && it.path == "/api/1/vehicle/V100/command/fota_install" })
        page.finish()
    }

    @Test
    fun theCountdownEndsAtZeroAndTheBundledTextsStandInForARefusedSetting() {
        server.put("/api/1/config/key_value/fota/remote_fota_config", "{\"result_code\":\"internal_error\"}")
        val viewModel = RemoteFOTAViewModel(RemoteFOTAState("install"), app)
        viewModel.fetchUpdateCountdown(3, 10, TimeUnit.MILLISECONDS)
        awaitMain { state(viewModel) { it.countdown() }?.done == true && state(viewModel) { it.remoteFOTAConfig } is Success }
        assertEquals(RemoteFOTAState.Countdown(0, "确认更新", true), state(viewModel) { it.countdown() })
        assertEquals("升级须知", state(viewModel) { it.remoteFOTAConfig() }!!.warnTitle)

        assertEquals("--分钟", RemoteFOTAViewModel.formatDuration(null))
        assertEquals("--分钟", RemoteFOTAViewModel.formatDuration(-5))
        assertEquals("0分钟", RemoteFOTAViewModel.formatDuration(0))
        assertEquals("1小时30分钟", RemoteFOTAViewModel.formatDuration(90 * 60_000L))
    }
}
