package com.nio.so.maintenance.feature.accessory

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.so.maintenance.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarAccessoryActivityTest {
    private lateinit var server: ServerStandIn
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aBookedInstallOpensTheProgressOfItsOrder() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(app, LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "CarAccessory")
            .putExtra(LauncherActivity.EXTRA_DATA, "nio://so/accessory?cityCode=310100&packageNo=K1")).setup().get()
        val activity = Robolectric.buildActivity(CarAccessoryActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_appointment_address).text.isNotEmpty() }
        activity.findViewById<View>(R.id.tv_appointment_time).performClick()
        val pickTime = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pickTime, 8199, Intent().putExtra("capacityType", "normal").putExtra("date_and_time", 1797555600000L))
        activity.findViewById<View>(R.id.btn_submit).performClick()

        var link: Intent? = null
        awaitMain { link = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: link; link != null }
        assertEquals(AccessoryInstallActivity::class.java.name, app.packageManager.resolveActivity(link!!, 0)!!.activityInfo.name)
        Robolectric.buildActivity(AccessoryInstallActivity::class.java, link).setup()
        assertEquals("SO100", AccessoryInstallActivity.soOrderNo)
    }

    @Test
    fun reopeningTheDropOffAddressPickerHandsItThePickedAddress() {
        val activity = Robolectric.buildActivity(SettingDropOffActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.ll_input_address).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, 8193, Intent().putExtra("address", "张江路 1 号").putExtra("city_name", "上海市"))
        activity.findViewById<View>(R.id.ll_input_address).performClick()
        assertEquals("张江路 1 号", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("address"))
    }
}
