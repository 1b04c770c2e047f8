package com.nio.community.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.community.R
import com.nio.community.ui.fragment.LocationFragment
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun typedTextSearchesPlacesAndAClickChoosesThePlace() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        assertEquals(null, ShadowDialog.getLatestDialog())
        activity.findViewById<EditText>(R.id.locationSearchEdit).setText("公园")
        awaitMain { findText(activity.window.decorView, "滨江公园") != null }
        assertEquals("keyword=%E5%85%AC%E5%9B%AD", server.requests().last().query)

        findText(activity.window.decorView, "滨江公园")!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("上海市徐汇区龙腾大道", shadowOf(activity).resultIntent.getStringExtra(LocationFragment.EXTRA_LOCATION_ADDRESS))
    }

    @Test
    fun withoutTheLocationPermissionTheDialogLeadsToTheAppSettings() {
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + activity.packageName, started.data.toString())
    }
}
