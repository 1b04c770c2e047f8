/*
 * Shows a vertical list of batteries handed over through the launching intent. onCreate inflates
 * the data-binding layout first, then initView wires the title bar and RecyclerView to the
 * adapter, and only then bindBatteries reads the extra and wraps each battery in an item holder.
 * binding must be set before either helper runs.
 */
package cn.com.evsano.chargingmap.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.ui.base.DataBindRecycleViewadapter
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.ActivityBatteryListBinding
import cn.com.evsano.map.databinding.BatteryListItemBinding

class BatteryListActivity : CommonBaseActivity() {
    lateinit var binding: ActivityBatteryListBinding
    private val adapter = DataBindRecycleViewadapter()
    private var batteries: List<PowerSwapInfo.Battery>? = null

    companion object {
        private val BATTERY_LIST_KEY: String = "batterylist"
        /**
         * The extra stored under this key is read back in bindBatteries and cast to a List of
         * PowerSwapInfo.Battery.
         */
        fun getBatteryListKey(): String {
            return BATTERY_LIST_KEY
        }
    }

    /**
     * The same battery object is passed as both of the holder's first two arguments.
     */
    private fun getBatteryItemView(battery: PowerSwapInfo.Battery): DataBindRecycleViewadapter.BindViewDataHolder<PowerSwapInfo.Battery, BatteryListItemBinding> = BatteryItemViewHolder(battery, battery, R.layout.battery_list_item)

    private fun initView() {
        binding.titleBar.setBackListener(BackClickListener(this@BatteryListActivity))
        binding.titleBar.setLineVisibility(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        binding.recyclerView.adapter = adapter
    }

    private fun bindBatteries() {
        val tempBatteries = intent.getSerializableExtra(BATTERY_LIST_KEY)
        if (tempBatteries != null) {
            @Suppress("UNCHECKED_CAST")
            batteries = tempBatteries as List<PowerSwapInfo.Battery>
        }
        // With no extra, batteries stays null, so setItems receives null rather than an empty
        // list.
        adapter.setItems(batteries?.map { getBatteryItemView(it) }?.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_battery_list)
        initView()
        bindBatteries()

    }
}
