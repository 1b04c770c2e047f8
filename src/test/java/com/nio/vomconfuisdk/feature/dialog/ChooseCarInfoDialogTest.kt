package com.nio.vomconfuisdk.feature.dialog

import android.content.Intent
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.start.ChooseCarInfoHost
import cn.com.evsano.start.LauncherActivity
import com.nio.vomconfuisdk.feature.car.SelectVersionActivity
import com.nio.vomconfuisdk.nio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChooseCarInfoDialogTest {
    @Test
    fun otherClosesTheQuestionAndOpensTheVersionsToChooseAgain() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "ChooseCarInfo").putExtra("message", "保留已选车型?")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(ChooseCarInfoHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("保留已选车型?", dialog.findViewById<TextView>(R.id.tvHeadLine).text.toString())

        dialog.findViewById<TextView>(R.id.btn_sure).performClick()
        assertEquals(SelectVersionActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        awaitMain { host.isFinishing }
    }
}
