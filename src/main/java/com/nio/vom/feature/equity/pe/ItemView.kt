package com.nio.vom.feature.equity.pe

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.FirstChargePileConfirmBean

/** One choice of the charging-pile equity; a tap selects it when it is available. */
class ItemView(context: Context) : LinearLayout(context) {
    fun interface OnItemSelectListener {
        fun onItemSelected(item: FirstChargePileConfirmBean.ConfirmItemsBean.ItemsBean)
    }

    var selectListener: OnItemSelectListener? = null
    var isItemSelected = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.item_charge_pile_equity, this, true)
    }

    fun setData(item: FirstChargePileConfirmBean.ConfirmItemsBean.ItemsBean) {
        findViewById<TextView>(R.id.tv_name).text = item.name
        setOnClickListener(ItemViewSetDataOnClickListener(this, item))
    }

    fun setSelectedState(selected: Boolean) {
        isItemSelected = selected
        if (!selected) {
            findViewById<ImageView>(R.id.iv_select).setImageDrawable(null)
            findViewById<LinearLayout>(R.id.containerView).background = null
        }
    }
}
