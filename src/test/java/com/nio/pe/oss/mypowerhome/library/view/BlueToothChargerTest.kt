package com.nio.pe.oss.mypowerhome.library.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.collect
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.ble.ChargerStandIn
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.pe.bluetooth.fastble.BleManager
import com.nio.pe.oss.mypowerhome.library.R
import com.nio.pe.oss.mypowerhome.library.model.BlueToothConstant
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlueToothChargerTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        BleManager.getInstance().reset()
        BlueToothRepository.pendingWrites.clear()
        BlueToothRepository.requestMap.clear()
        BlueToothRepository.writing = false
        BlueToothRepository.connectedDevice = null
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    @Test
    fun theChargerFoundByItsSpotStartsChargingFromTheScreen() {
        val charger = ChargerStandIn.install("PowerHome-S1")
        AccountManager.getInstance().setAccount("owner1", "token1")
        val intent = Intent(RuntimeEnvironment.getApplication(), BlueToothConditionCheckActivity::class.java).putExtra("spot_id", "S1")
        val controller = Robolectric.buildActivity(BlueToothConditionCheckActivity::class.java, intent).setup()
        val activity = controller.get()
        val status = { activity.findViewById<TextView>(R.id.charger_status)?.text?.toString() }
        awaitMain { status() == "等待充电" }
        assertEquals("等待充电", status())
        assertEquals("owner1", charger.userName)
        assertEquals("固件版本 V2.1.0", activity.findViewById<TextView>(R.id.charger_version).text.toString())

        activity.findViewById<View>(R.id.charge_button).performClick()
        awaitMain { status() == "充电中" }
        assertEquals("充电中", status())
        assertEquals(0x01.toByte(), charger.status)
        assertTrue(server.requests().any { it.path == "/pe/app/mypowerhome/v1/charger/bluetooth" && it.query == "spot_id=S1" })
        controller.destroy()
    }

    @Test
    fun theReservationTimeReadFromTheChargerIsChangedAndTheTimePickedIsStored() {
        val charger = ChargerStandIn.install("PowerHome-S1")
        charger.reservation = byteArrayOf(20, 30, 7, 15)
        AccountManager.getInstance().setAccount("owner1", "token1")
        val intent = Intent(RuntimeEnvironment.getApplication(), BlueToothConditionCheckActivity::class.java).putExtra("spot_id", "S1")
        val check = Robolectric.buildActivity(BlueToothConditionCheckActivity::class.java, intent).setup().get()
        awaitMain { check.findViewById<TextView>(R.id.charger_status)?.text?.toString() == "等待充电" }
        check.findViewById<View>(R.id.more_setting_button).performClick()
        val more = Robolectric.buildActivity(MoreSettingActivity::class.java, shadowOf(check).nextStartedActivity).setup().get()
        val settings = more.findViewById<RecyclerView>(R.id.setting_list)
        settings.measure(0, 0); settings.layout(0, 0, 480, 1600)
        findText(settings, "预约充电")!!.performClick()
        val page = Robolectric.buildActivity(ReservationTimeSelectionActivity::class.java, shadowOf(more).nextStartedActivity).setup().get()
        val rows = findText(page.window.decorView, "保存预约")!!.parent as ViewGroup
        val (start, end) = rows.getChildAt(1) as TimePicker to rows.getChildAt(2) as TimePicker
        assertEquals(start.height, end.height)
        awaitMain { start.hour == 20 && end.minute == 15 }
        assertEquals(listOf(20, 30, 7, 15), listOf(start.hour, start.minute, end.hour, end.minute))

        start.hour = 21
        rows.getChildAt(3).performClick()
        awaitMain { charger.reservationEffective }
        assertEquals(listOf<Byte>(21, 30, 7, 15), charger.reservation.toList())
    }

    @Test
    fun commandsFailWithoutAConnectedChargerAndTheQueueGoesOn() {
        val first = BlueToothRepository.getChargerStatus(BlueToothConstant.PRODUCT_ID, null).collect()
        val second = BlueToothRepository.setSilentMode(BlueToothConstant.PRODUCT_ID, true).collect()
        awaitMain { second.isNotEmpty() }
        assertEquals(false, first.single()?.isSuccess)
        assertEquals(false, second.single()?.isSuccess)
    }
}
