package cn.com.evsano.okpower.ui.view

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.okpower.R
import cn.com.evsano.okpower.data.model.Instruction
import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean
import cn.com.evsano.okpower.data.model.ServicePackBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The address and status panel, the progress view and the package list of the power-up screen's layout. */
@RunWith(RobolectricTestRunner::class)
class OkPowerServiceInfoViewTest {
    private val main = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.ok_power_main_layout, null) as OkPowerMainLayout
    private val info = main.findViewById<OkPowerServiceInfoView>(R.id.okpower_service_info)
    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun visible(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aFailedInstructionShowsTheNoServicePanelAndItsButtonGivesTheFailureMessage() {
        val clicks = info.subscribeClicks().test()
        info.applyInstruction(Instruction("fail", "预约服务", "该时段已约满", null, "请明天再试", true))
        assertTrue(visible(R.id.ll_no_service_status))
        assertEquals("该时段已约满", text(R.id.no_service_tip))
        assertEquals("预约服务", text(R.id.subscribe_service_btn))
        main.findViewById<View>(R.id.subscribe_service_btn).performClick()
        clicks.assertValue("请明天再试")
    }

    @Test
    fun anInvalidAddressOverridesTheNightServiceTexts() {
        info.applyInstruction(Instruction("night_service", null, "夜间服务", "22:00 后服务", null, false))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ok_power_please_input_car_address), text(R.id.parking_poi))
        assertFalse(visible(R.id.parking_detail))
    }

    @Test
    fun onlyOneStatusPanelShowsAndTheLookLinkOnlyForOrdersToLookAt() {
        info.showNoService()
        info.showCanNotCall("", "have_unpaid_order")
        assertFalse(visible(R.id.ll_no_service_status))
        assertTrue(visible(R.id.ll_can_not_call))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_can_not_call), text(R.id.tv_can_not_call_remark))
        assertTrue(visible(R.id.tv_can_not_call_tips))
        info.showCanNotCall("额度不足", "no_quota")
        assertFalse(visible(R.id.tv_can_not_call_tips))
        assertEquals("no_quota", info.canNotCallResulrCode)
    }

    @Test
    fun theAddressJoinsPoiAndDetailAndTheCreditShowsOnlyForPoints() {
        info.setParkingAddress("", "西藏中路268号")
        assertEquals("西藏中路268号", text(R.id.parking_poi))
        info.setParkingAddress("来福士", null)
        assertEquals("来福士- ", text(R.id.parking_poi))
        info.setPointReward(0)
        assertFalse(visible(R.id.credit))
        info.setPointReward(120)
        assertTrue(visible(R.id.credit))
    }

    @Test
    fun hidingTheProgressViewClearsItsMessage() {
        val progress = main.findViewById<OkPowerProgressView>(R.id.okpower_progress)
        progress.visibility = View.VISIBLE
        progress.setMessage("加载中")
        assertEquals("加载中", text(android.R.id.message))
        progress.visibility = View.GONE
        progress.visibility = View.VISIBLE
        assertEquals("", text(android.R.id.message))
        assertFalse(visible(android.R.id.message))
    }

    @Test
    fun checkingAPackageUnchecksTheOthers() {
        main.showAvailableServices(listOf(packet("K1", true), packet("K2", false)), null, 0)
        val list = main.findViewById<RecyclerView>(R.id.okpower_packages)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 800, 600)
        val adapter = list.adapter as ServicePackageAdapter
        assertTrue((list.findViewHolderForAdapterPosition(0)!!.itemView as RadioButton).isChecked)
        (list.findViewHolderForAdapterPosition(1)!!.itemView as RadioButton).performClick()
        assertFalse(adapter.isChecked(0))
        assertTrue(adapter.isChecked(1))
        assertFalse((list.findViewHolderForAdapterPosition(0)!!.itemView as RadioButton).isChecked)
        assertEquals("K2\nplus", (list.findViewHolderForAdapterPosition(1)!!.itemView as RadioButton).text.toString())
    }

    private fun packet(id: String, selected: Boolean) = OkPowerSelectedPacketBean().apply {
        servicePack = ServicePackBean(id, "$id\\nplus", "pack", null, selected, false)
        isSelected = selected
    }
}
