package com.nio.so.maintenance.feature.main

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.maintenance.R
import com.nio.so.maintenance.feature.main.activity.OrdersCommitSuccessActivity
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
class MaintenanceActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun open(): MaintenanceActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "Maintenance")).setup().get()
        return Robolectric.buildActivity(MaintenanceActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    @Test
    fun aSignedInOwnerBooksMaintenanceForTheCarFromTheServer() {
        AccountManager.getInstance().setAccount("u1", "t1")
        val activity = open()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("CollectionInfoFragment")?.view != null }
        assertEquals(11, activity.findViewById<LoadDataLayout>(R.id.loadlayout_view).status)
        assertTrue(server.requests().single { it.path == "/api/so/maintenance/v1/service/info" }.body.contains("\"userRole\":\"owner\""))

        val issues = activity.supportFragmentManager.findFragmentByTag("RepairQuestionFragment")!!.view as LinearLayout
        (issues.getChildAt(0) as CheckBox).isChecked = true
        activity.findViewById<EditText>(R.id.et_contact_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_contact_phone).setText("13800000000")
        activity.findViewById<EditText>(R.id.et_pick_address_detail).setText("浦东新区1号")
        activity.findViewById<View>(R.id.tv_submit).performClick()

        awaitMain { shadowOf(activity).nextStartedActivity?.also {
            assertEquals(OrdersCommitSuccessActivity::class.java.name, it.component!!.className)
        } != null }
        val commit = server.requests().single { it.path == "/api/so/maintenance/v1/order/commit" }.body
        assertTrue(commit, commit.contains("\"contactName\":\"张三\"") && commit.contains("\"vin\":\"LSVIN000000000001\"")
            && commit.contains("20010000") && commit.contains("胎压低"))
    }

    @Test
    fun otherProblemsAreSentWithTheDescriptionTheUserWrites() {
        AccountManager.getInstance().setAccount("u1", "t1")
        val activity = open()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("CollectionInfoFragment")?.view != null }
        val issues = activity.supportFragmentManager.findFragmentByTag("RepairQuestionFragment")!!.view as LinearLayout
        (issues.getChildAt(2) as CheckBox).isChecked = true
        activity.findViewById<EditText>(R.id.et_contact_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_contact_phone).setText("13800000000")
        activity.findViewById<EditText>(R.id.et_pick_address_detail).setText("浦东新区1号")
        activity.findViewById<EditText>(R.id.et_problem_description).setText("车窗异响")
        activity.findViewById<View>(R.id.tv_submit).performClick()

        awaitMain { server.requests().any { it.path == "/api/so/maintenance/v1/order/commit" } }
        val commit = server.requests().single { it.path == "/api/so/maintenance/v1/order/commit" }.body
        assertTrue(commit, commit.contains("20090000") && commit.contains("\"comments\":\"车窗异响\""))
    }

    @Test
    fun withAFixTheUserConfirmsTheCityAndGoesOnToTheForm() {
        AccountManager.getInstance().setAccount("u1", "t1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2; longitude = 121.5; time = 1 })
        val first = open()
        awaitMain { first.findViewById<TextView>(R.id.tv_city_prepare)?.text == "上海市" }
        first.findViewById<View>(R.id.btn_city_confirm).performClick()

        val next = shadowOf(first).nextStartedActivity
        assertEquals("上海市", next.getStringExtra("pickCityName"))
        val activity = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup().get()
        assertTrue(first.isFinishing)
        awaitMain { activity.supportFragmentManager.findFragmentByTag("CollectionInfoFragment")?.view != null }
        assertEquals(11, activity.findViewById<LoadDataLayout>(R.id.loadlayout_view).status)
    }

    @Test
    fun withoutSignInNoCarIsFoundAndTheScreenOffersAReload() {
        val activity = open()
        val layout = activity.findViewById<LoadDataLayout>(R.id.loadlayout_view)
        awaitMain { layout.status == 13 }
        assertTrue(server.requests().none { it.path.startsWith("/api/so/maintenance") })
    }

    @Test
    fun aReloadAfterTheCarWasNotFoundLooksForTheCarAgain() {
        val activity = open()
        val layout = activity.findViewById<LoadDataLayout>(R.id.loadlayout_view)
        awaitMain { layout.status == 13 }
        AccountManager.getInstance().setAccount("u1", "t1")
        server.put("/api/so/common/v1/vehicle/current", """{"result_code":"success","data":null}""")
        findText(layout, activity.getString(com.nio.so.commonlib.R.string.so_cmn_exception_load_fail))!!.performClick()
        awaitMain { server.requests().any { it.path == "/api/so/common/v1/vehicle/current" } }
        runMainFor(300)
        assertTrue(server.requests().none { it.path.startsWith("/api/so/maintenance") })
    }
}
