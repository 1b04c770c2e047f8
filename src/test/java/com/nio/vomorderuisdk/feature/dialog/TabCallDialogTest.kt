package com.nio.vomorderuisdk.feature.dialog

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nio.vomordersdk.model.ContactInfo
import com.nio.vomuicore.view.picker.view.DialogBuilder
import com.niohouse.orderuisdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TabCallDialogTest {
    @Test
    fun callingTheFellowDialsTheirNumber() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TabCallDialog(DialogBuilder.newDialog(activity)).show(ContactInfo().apply { mobile = "13800000000"; isFellow = true })

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_call).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals(Uri.parse("tel:13800000000"), started.data)
    }
}
