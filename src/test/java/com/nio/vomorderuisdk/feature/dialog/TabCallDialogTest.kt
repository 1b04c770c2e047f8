package com.nio.vomorderuisdk.feature.dialog

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.start.LoansHost
import cn.com.evsano.start.TabCallHost
import com.niohouse.orderuisdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TabCallDialogTest {
    private fun launch(screen: String, vararg extras: Pair<String, String>): Intent {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, screen)
        extras.forEach { start.putExtra(it.first, it.second) }
        return shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()).nextStartedActivity
    }

    @Test
    fun callingTheFellowDialsTheirNumber() {
        val host = Robolectric.buildActivity(TabCallHost::class.java, launch("TabCall", "mobile" to "13800000000", "fellow" to "true")).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_call).performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals(Uri.parse("tel:13800000000"), started.data)
        awaitMain { host.isFinishing }
    }

    @Test
    fun theLoanPlanShowsItsPaymentsAndSureClosesIt() {
        val host = Robolectric.buildActivity(LoansHost::class.java, launch("Loans", "price" to "300000", "downPaymentRatio" to "0.3", "periods" to "36")).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(findText(dialog.findViewById(R.id.view_loan_cal), "90000.00"))
        assertNotNull(findText(dialog.findViewById(R.id.view_loan_cal), "5833.33 x 36"))
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        awaitMain { host.isFinishing }
    }
}
