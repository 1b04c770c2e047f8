package cn.com.evsano.chargingmap.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.map.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryListActivityTest {
    private fun battery(capacity: String, soc: Double, desc: String) = PowerSwapInfo.Battery().apply {
        batteryCapacity = capacity
        currentSoc = soc
        batteryCapSeries = PowerSwapInfo.Battery.BatteryCapSeries().apply { this.desc = desc }
    }

    private fun open(intent: Intent): BatteryListActivity {
        val activity = Robolectric.buildActivity(BatteryListActivity::class.java, intent).setup().get()
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 320, 480)
        return activity
    }

    @Test
    fun listsTheBatteriesItIsGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BatteryListActivity::class.java)
            .putExtra(BatteryListActivity.getBatteryListKey(), arrayListOf(battery("75kWh", 96.0, "75度标准续航"), battery("100kWh", 88.4, "100度长续航")))
        val activity = open(intent)
        val list: RecyclerView = activity.binding.recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.getChildAt(1)
        assertEquals("100kWh", row.findViewById<TextView>(R.id.battery_capacity).text.toString())
        assertEquals("100度长续航", row.findViewById<TextView>(R.id.battery_series).text.toString())
        assertEquals("电量 88%", row.findViewById<TextView>(R.id.battery_soc).text.toString())
    }

    @Test
    fun withoutBatteriesTheListIsEmptyAndBackCloses() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), BatteryListActivity::class.java))
        assertEquals(0, activity.binding.recyclerView.adapter!!.itemCount)
        BackClickListener(activity).onClick(null)
        assertTrue(activity.isFinishing)
    }
}
