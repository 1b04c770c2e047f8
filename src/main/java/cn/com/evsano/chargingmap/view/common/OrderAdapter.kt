/*
 * Shows unfinished orders as cards in a RecyclerView. Binding checks each untyped item for
 * ChargingOrder or PowerSwapOrderDetail and fills a description and a status text, and subclasses
 * decide what a click does. Items of any other type keep the text the recycled view already had.
 */
package cn.com.evsano.chargingmap.view.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.utils.SystemUtils
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.common.base.utils.DisplaysUtil
import cn.com.evsano.map.R

abstract class OrderAdapter : RecyclerView.Adapter<OderViewholder>() {
    /**
     * Filled by callers; the adapter reads its size and items directly and sends no change
     * notifications itself.
     */
    val list by lazy {
        arrayListOf<Any>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OderViewholder {
        return OderViewholder(LayoutInflater.from(parent.context).inflate(R.layout.unfinished_orderlayout,parent,false))
    }

    override fun onBindViewHolder(holder: OderViewholder, position: Int) {
        val item = list[position]
        holder.binding?.let { binding ->
            binding.cardview.layoutParams?.let {
                val metrics = SystemUtils.getDisplayMetrics(binding.cardview.context)
                // Each card is the screen width minus 25 dp, e.g. 1080 px minus 75 px at density 3
                // gives 1005 px.
                it.width = metrics.widthPixels - DisplaysUtil.dp2px(binding.cardview.context, 25f)
            }
        }

        holder.binding?.let {
            if (item is ChargingOrder) {
                it.unfinishedOrderDescription.text = "你有一个充电订单"
                it.unfinishedOrderStatus.visibility = View.VISIBLE
                // Only the exact status "charging" counts as in progress; any other status, null
                // included, shows the awaiting-payment text.
                if (item.status == "charging"){
                    it.unfinishedOrderStatus.text ="正在进行"
                }else
                    it.unfinishedOrderStatus.text = "待支付"
            }
            if (item is PowerSwapOrderDetail) {
                // Waiting is checked before swapping; when waiting, the status view shows the swap
                // number, or empty text if it is null.
                if (item.isAwait){
                    it.unfinishedOrderDescription.text = "换电等待中，换电号 "
                    it.unfinishedOrderStatus.visibility = View.VISIBLE
                    it.unfinishedOrderStatus.text = item.swapNumber?.toString()?:""
                }else if (item.isSwaping){
                    it.unfinishedOrderDescription.text = "你有一个换电订单 "
                    it.unfinishedOrderStatus.text = "正在进行"
                    it.unfinishedOrderStatus.visibility = View.VISIBLE
                }else{
                    it.unfinishedOrderDescription.text = "你有一个换电订单 "
                    it.unfinishedOrderStatus.text = "待支付"
                    it.unfinishedOrderStatus.visibility = View.VISIBLE
                }


            }

        }
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }
    /**
     * Receives the bound list item as-is, so implementations must check its type.
     */
    abstract fun onItemClick(item:Any)
    override fun getItemCount(): Int {
        return list.size
    }
}
