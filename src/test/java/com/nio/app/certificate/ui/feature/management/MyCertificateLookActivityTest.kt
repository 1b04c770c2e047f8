package com.nio.app.certificate.ui.feature.management

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.app.certificate.CertificateTestSupport
import com.nio.app.certificate.ui.feature.management.look.MyCertificateLookActivity
import com.nio.app.certificate.ui.view.OcrBaseView
import com.nio.app.otd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyCertificateLookActivityTest {
    private val support = CertificateTestSupport()

    @After
    fun stop() = support.server.stop()

    private fun open(): MyCertificateLookActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCertificateLookActivity::class.java)
            .putExtra("type", "Mainland_Social_Id")
        return Robolectric.buildActivity(MyCertificateLookActivity::class.java, intent).setup().get().also { activity ->
            support.waitFor { activity.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        }
    }

    private fun deleteOption(activity: Activity): View {
        activity.findViewById<View>(R.id.iv_right).performClick()
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_second)
    }

    @Test
    fun theDetailsShowAndDeleteRemovesTheCertificate() {
        val activity = open()
        assertEquals("居民身份证：1101**********0011", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        // an uploaded picture opens the preview at that picture
        val photos = activity.findViewById<OcrBaseView>(R.id.ocr_view).photoView as LinearLayout
        photos.getChildAt(1).performClick()
        assertEquals("https://cdn.evsano.invalid/certificate/id/back.jpg", shadowOf(activity).nextStartedActivity.data.toString())

        deleteOption(activity).performClick()
        support.waitFor { activity.isFinishing }
        assertEquals("{\"type\":\"Mainland_Social_Id\"}", support.posted("delete").single())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun cancelDeletesNothingAndARefusedDeleteKeepsThePage() {
        support.server.put("/api/1/certificate/delete", """{"resultCode":"CER-01","resultDesc":"证件正在授权中，不能删除"}""")
        val activity = open()

        deleteOption(activity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        support.waitFor { true }
        assertTrue(support.posted("delete").isEmpty())

        deleteOption(activity).performClick()
        support.waitFor { support.posted("delete").isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("证件正在授权中，不能删除", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
