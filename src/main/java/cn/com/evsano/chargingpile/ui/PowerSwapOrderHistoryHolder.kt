package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.view.ViewGroup
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder

/** A past power-swap order's row (a ChargingOrderItemView); a tap opens the order's detail. */
class PowerSwapOrderHistoryHolder(context: Context, layoutId: Int) :
    BaseRecyclerViewHolder<ItemData<PowerSwapOrderDetail>>(context, layoutId) {
    @JvmField
    var item: ItemData<PowerSwapOrderDetail>? = null

    override fun createCopy() = PowerSwapOrderHistoryHolder(mContext, layoutId)

    override fun initViews() {
        itemView.setOnClickListener(`PowerSwapOrderHistoryHolder$1`(this))
    }

    override fun bindData(position: Int, data: ItemData<PowerSwapOrderDetail>, viewType: Int, group: ViewGroup) {
        item = data
        (itemView as ChargingOrderItemView).bindPowerSwapOrderDetail(data.getData())
    }

    companion object {
        @JvmStatic
        fun getContext(holder: PowerSwapOrderHistoryHolder): Context = holder.mContext
    }
}
