package cn.com.evsano.chargingmap.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.chargingmap.service.model.VehicleBatteryDataModel
import cn.com.evsano.chargingpile.utils.SharedPreferencesUtil
import cn.com.evsano.map.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RoutPlanningFilterActivityTest {
    private fun open(vehicle: VehicleBatteryDataModel? = null): RoutPlanningFilterActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RoutPlanningFilterActivity.start(host, vehicle, HashMap(), null)
        val intent = shadowOf(host).nextStartedActivityForResult
        assertEquals(111, intent.requestCode)
        val activity = Robolectric.buildActivity(RoutPlanningFilterActivity::class.java, intent.intent).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun Activity.tap(rowId: Int, index: Int) {
        findViewById<android.view.ViewGroup>(rowId).getChildAt(index).performClick()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun confirm(activity: RoutPlanningFilterActivity): HashMap<String, String> {
        activity.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent.getSerializableExtra("filter") as HashMap<String, String>
    }

    @Test
    fun confirmReturnsTheDefaultFilterAndKeepsNothing() {
        val activity = open()
        val row = activity.findViewById<android.view.ViewGroup>(R.id.resource_type_tag_view)
        assertEquals(listOf("换电站", "超充站", "慢充站"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })
        assertEquals(mapOf("resource_types" to "PS,CS_DC,CS_AC"), confirm(activity))
        assertEquals("0", (shadowOf(activity).resultIntent.getSerializableExtra("filter_option") as Map<*, *>)["available_only"])
        assertNull(SharedPreferencesUtil.getChooseChargingMap(activity))
    }

    @Test
    fun theLastResourceKindCannotBeDropped() {
        val activity = open()
        activity.tap(R.id.resource_type_tag_view, 0)
        activity.tap(R.id.resource_type_tag_view, 1)
        activity.tap(R.id.resource_type_tag_view, 2)
        assertEquals("请至少选择一类加电资源", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<android.view.ViewGroup>(R.id.resource_type_tag_view).getChildAt(2).isSelected)
        assertEquals("CS_AC", confirm(activity)["resource_types"])
    }

    @Test
    fun chosenFullChargeLevelsAreKeptForNextTime() {
        val activity = open()
        activity.tap(R.id.full_power_mode_tag_view, 1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.full_power_tag_view).visibility)
        activity.tap(R.id.full_power_tag_view, 2)
        activity.tap(R.id.full_power_tag_view, 3)
        assertEquals("90,100", confirm(activity)["full_power"])
        assertEquals("90,100", SharedPreferencesUtil.getChooseChargingMap(activity)!!["full_power"])
        assertEquals("custom", (shadowOf(activity).resultIntent.getSerializableExtra("filter_mode") as Map<*, *>)["fullPowerMode"])
    }

    @Test
    fun customFullChargeComesFromTheInputPopup() {
        val activity = open()
        activity.tap(R.id.full_power_mode_tag_view, 1)
        val row = activity.findViewById<android.view.ViewGroup>(R.id.full_power_tag_view)
        activity.tap(R.id.full_power_tag_view, row.childCount - 1)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<EditText>(R.id.input_edit_text).setText("85")
        popup.contentView.findViewById<View>(R.id.close_icon).performClick()
        idle()
        assertTrue((0 until row.childCount).any { (row.getChildAt(it) as TextView).text.toString() == "85%" })
        assertEquals("85", confirm(activity)["full_power"])
    }

    @Test
    fun customConsumptionIsTheTypedFigure() {
        val activity = open(VehicleBatteryDataModel())
        activity.tap(R.id.power_consumption_tag_view, 1)
        activity.findViewById<EditText>(R.id.custom_consumption).setText("12")
        idle()
        assertEquals("12 kWh/100km", activity.findViewById<TextView>(R.id.energy_consumption).text.toString())
        assertEquals("12", confirm(activity)["energy_consumption"])
        assertEquals("custom", (shadowOf(activity).resultIntent.getSerializableExtra("filter_mode") as Map<*, *>)["powerConsumeFilterMode"])
    }
}
