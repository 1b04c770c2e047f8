package com.nio.vomorderuisdk.feature.niocenter

import android.Manifest
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NioCenterListActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun withoutTheLocationTheCentresAreListedWithoutAPlace() {
        val activity = Robolectric.buildActivity(NioCenterListActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        val centers = activity.findViewById<LinearLayout>(R.id.ll_centers)
        awaitMain { centers.childCount > 0 }

        assertEquals("蔚来中心（静安）", centers.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertFalse(server.requests().single().body.contains("longitude"))
    }
}
