package com.nio.vomorderuisdk.feature.pay

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.niohouse.orderuisdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayFailActivityTest {
    @Test
    fun thePayFailedPageTellsWhatWentWrongAndCloses() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PayFailActivity.instance(caller, "CO1", 4203)
        val activity = Robolectric.buildActivity(PayFailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        assertEquals("您的支付宝未安装，\n请重新支付。", activity.findViewById<TextView>(R.id.tv_issue).text.toString())
        val light = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        assertEquals(light, activity.window.decorView.systemUiVisibility and light)
        activity.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
