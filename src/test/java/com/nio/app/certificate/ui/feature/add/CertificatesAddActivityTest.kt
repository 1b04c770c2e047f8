package com.nio.app.certificate.ui.feature.add

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.CertificateTestSupport
import com.nio.app.certificate.ui.feature.management.MyCertificateUploadActivity
import com.nio.app.otd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CertificatesAddActivityTest {
    private val support = CertificateTestSupport()

    @After
    fun stop() = support.server.stop()

    @Test
    fun aTypeOpensItsUploadPageWhoseSuccessClosesThisOne() {
        val activity = Robolectric.buildActivity(CertificatesAddActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        support.waitFor { list.childCount == 3 }
        list.layout(0, 0, 320, 470)
        assertEquals("证件仅用于办理你授权的服务", activity.findViewById<TextView>(R.id.tv_tips).text.toString())

        list.getChildAt(2).performClick()
        val upload = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MyCertificateUploadActivity::class.java.name, upload.intent.component!!.className)
        assertEquals("Passport", upload.intent.getStringExtra("type"))
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedTypeListShowsTheErrorWhoseTapLoadsAgain() {
        support.server.put("/api/1/certificate/types", """{"resultCode":"CER-500","resultDesc":"busy"}""")
        val activity = Robolectric.buildActivity(CertificatesAddActivity::class.java).setup().get()
        val error = activity.findViewById<View>(R.id.m_empty_layout)
        support.waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_main_content).visibility)

        support.server.put("/api/1/certificate/types", """{"resultCode":"0000","resultData":{"title":"添加证件","types":[]}}""")
        error.performClick()
        support.waitFor { error.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_main_content).visibility)
        assertEquals(2, support.posted("types").size)
    }
}
