package com.nio.app.certificate.ui.feature.list

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.CertificateTestSupport
import com.nio.app.certificate.ui.feature.management.look.MyCertificateLookActivity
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
class MyCertificatesActivityTest {
    private val support = CertificateTestSupport()

    @After
    fun stop() = support.server.stop()

    @Test
    fun theListShowsTheCertificatesAndARowOpensItsDetails() {
        val activity = Robolectric.buildActivity(MyCertificatesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        support.waitFor { list.childCount == 2 }
        list.layout(0, 0, 320, 470)

        val row = list.getChildAt(1)
        assertEquals("行驶证", row.findViewById<TextView>(R.id.tv_type_name).text.toString())
        row.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(MyCertificateLookActivity::class.java.name, details.component!!.className)
        assertEquals("VehicleLicense", details.getStringExtra("type"))
    }

    @Test
    fun openedForAnOrderTheChosenCertificatesAreGrantedToIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCertificatesActivity::class.java)
            .putExtra("order_no", "CO1").putExtra("type", "Mainland_Social_Id")
        val activity = Robolectric.buildActivity(MyCertificatesActivity::class.java, intent).setup().get()
        support.waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("{\"type\":\"Mainland_Social_Id\"}", support.posted("choose_list").single())

        val dialog = ShadowDialog.getLatestDialog()
        val confirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerview).apply { layout(0, 0, 320, 470) }
        assertFalse(confirm.isEnabled)
        rows.getChildAt(0).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        support.waitFor { activity.isFinishing }

        // without an authorization number the body leaves it out
        assertEquals("{\"bizOrderNo\":\"CO1\",\"ids\":[\"C1\"]}", support.posted("grant_authorization").single())
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast())
    }
}
