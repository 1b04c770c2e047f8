package com.calrario.control

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.calrario.control.action.ac.AcTurnOnAction2
import com.calrario.control.action.ac.AcTurnOnConfirmAction
import com.calrario.control.action.ac.NBSActivateAction
import com.calrario.control.action.ac.PreheatInfo
import com.calrario.control.action.rtresults.NBSDeactivateActionRTResult
import com.calrario.control.api.bean.BaseVehicleCommandResponse
import com.google.gson.JsonParser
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

@RunWith(RobolectricTestRunner::class)
class RemoteControlTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("1001", "token-1001")
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    @Test
    fun acTurnOnSendsThePreheatOptionsAndAnswersTheCommand() {
        val preheat = PreheatInfo(steeringWheelHeat = true, seatParam = PreheatInfo.SeatParam(listOf("front_left"), "heat", 2))
        var answer: BaseVehicleCommandResponse? = null
        AcTurnOnAction2(24f, preheat).execute<BaseVehicleCommandResponse>("V100").subscribe { answer = it }
        awaitMain { answer != null }
        assertEquals("C10", answer!!.commandId)
        val body = JsonParser.parseString(server.requests().single { it.path == "/api/1/vehicle/V100/command/ac_on" }.body).asJsonObject
        assertTrue(body["steering_wheel_heat"].asBoolean)
        assertFalse(body["front_defrost"].asBoolean)
        assertEquals("front_left", body["seats"].asJsonArray[0].asString)
        assertEquals(24f, body["target_temp"].asFloat)
        assertEquals(2, body["seat_level"].asInt)
    }

    @Test
    fun theAcHintShowsOncePerUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.getSharedPreferences("calrario_first_used_uids", Context.MODE_PRIVATE).edit().clear().commit()
        var confirmed = 0
        AcTurnOnConfirmAction().confirm(activity).subscribe { confirmed++ }
        assertEquals(0, confirmed)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)

        val dialogs = ShadowDialog.getShownDialogs().size
        AcTurnOnConfirmAction().confirm(activity).subscribe { confirmed++ }
        assertEquals(2, confirmed)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        AccountManager.getInstance().logout()
        var error: Throwable? = null
        AcTurnOnConfirmAction().confirm(activity).subscribe({ confirmed++ }, { error = it })
        assertEquals(2, confirmed)
        assertTrue(error != null) // signed out, the confirm ends with an error
    }

    @Test
    fun aPolledCommandKeepsPollingUntilItRunsAndRetriesOnlyRealFailures() {
        val action = NBSActivateAction()
        val result = NBSDeactivateActionRTResult(action, BaseVehicleCommandResponse("C1", "V100", "pending"))
        assertFalse(result.shouldKeepPolling())
        result.onResponse(BaseVehicleCommandResponse("C1", "V100", "running"))
        assertFalse(result.shouldKeepPolling())
        result.onResponse(BaseVehicleCommandResponse(null, "V100", "pending"))
        assertEquals("C1", result.getCommandId())
        assertTrue(result.shouldKeepPolling())

        // a reply without status is malformed (-1): no retry; a service refusal is retried
        result.onResponse(BaseVehicleCommandResponse("C1", "V100", null))
        assertFalse(result.shouldRetry())
        result.setServerError(500, "服务繁忙", "internal_error", null)
        assertTrue(result.shouldRetry())
        result.onResponse(BaseVehicleCommandResponse("C1", "V100", "failed", "车门未关"))
        assertTrue(result.shouldRetry())

        val context = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals("车门未关", result.errorMessage(context))
        result.onResponse(BaseVehicleCommandResponse("C1", "V100", "running"))
        assertEquals("成功退出召唤状态", result.errorMessage(context))
        result.onResponse(BaseVehicleCommandResponse("C1", "V100", "failed"))
        result.setServerError(1, null, "command_not_reach_tsp", null)
        assertEquals(context.getString(com.calrario.R.string.vehicle_command_not_reach_tsp), result.errorMessage(context))
    }
}
