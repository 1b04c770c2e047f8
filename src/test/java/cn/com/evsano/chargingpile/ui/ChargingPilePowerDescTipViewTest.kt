package cn.com.evsano.chargingpile.ui

import android.content.Intent
import android.widget.TextView
import cn.com.evsano.map.R
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.start.PowerDescTipHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargingPilePowerDescTipViewTest {
    @Test
    fun theTipShowsTheRatedPowerAndThePileCount() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "PowerDescTip")
            .putExtra("output_power_desc", "额定功率").putExtra("output_power", "120kW")
            .putExtra("charger_total_number_desc", "充电桩").putExtra("charger_total_number", "8")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(PowerDescTipHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        assertEquals("额定功率 120kW", host.findViewById<TextView>(R.id.power_rating_desc).text.toString())
        assertEquals("充电桩 8", host.findViewById<TextView>(R.id.pile_number).text.toString())
    }
}
