package cn.com.evsano.chargingmap.view

import androidx.annotation.LayoutRes
import cn.com.evsano.chargingmap.ui.base.DataBindRecycleViewadapter
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.map.databinding.BatteryListItemBinding

/** One battery row of the battery list. */
class BatteryItemViewHolder(key: Any?, battery: PowerSwapInfo.Battery, @LayoutRes layoutId: Int) :
    DataBindRecycleViewadapter.BindViewDataHolder<PowerSwapInfo.Battery, BatteryListItemBinding>(key, battery, layoutId) {
    override fun bind(binding: BatteryListItemBinding, data: PowerSwapInfo.Battery) {
        binding.battery = data
    }
}
