package cn.com.evsano.chargingpile.ui.powerswap

import android.view.MenuItem
import cn.com.evsano.chargingmap.ui.base.DataBindRecycleViewadapter
import cn.com.evsano.map.databinding.PopmenuitemlayoutBinding

/** A row of the order screen's tooltip menu: the menu item's title. */
class BindMenuItem(item: MenuItem, layoutId: Int) :
    DataBindRecycleViewadapter.BindViewDataHolder<MenuItem, PopmenuitemlayoutBinding>(item.itemId, item, layoutId) {
    override fun bind(binding: PopmenuitemlayoutBinding, data: MenuItem) {
        binding.title.text = data.title
    }
}
