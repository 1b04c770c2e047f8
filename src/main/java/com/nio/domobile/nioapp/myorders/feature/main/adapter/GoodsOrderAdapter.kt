package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.GoodsOrderResponse

/**
 * The goods orders' list: each order's name, its goods' pictures in a row and its first button, which counts down
 * to the order's expireTime; the reload that a finished pay countdown asks for is shared by its rows.
 */
class GoodsOrderAdapter(private val orders: List<GoodsOrderResponse>) : RecyclerView.Adapter<TotalGoodsOrderListViewHolder>() {
    private val timers = HashMap<TotalGoodsOrderListViewHolder, GoodsCountDownTimer>()

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TotalGoodsOrderListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.myorder_item_order_goods, parent, false)).also { holder ->
            holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val position = holder.adapterPosition
                    if (!timers.containsKey(holder) && position in orders.indices) startCountDown(holder, orders[position])
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timers.remove(holder)?.cancel()
                }
            })
        }

    override fun onViewRecycled(holder: TotalGoodsOrderListViewHolder) {
        timers.remove(holder)?.cancel()
    }

    private fun startCountDown(holder: TotalGoodsOrderListViewHolder, order: GoodsOrderResponse) {
        timers.remove(holder)?.cancel()
        val first = order.buttons?.firstOrNull()
        val left = (order.expireTime ?: 0L) - System.currentTimeMillis()
        if (first != null && left > 0) timers[holder] = GoodsCountDownTimer(holder.itemView.findViewById(R.id.tv_first_button), first, order.expireTime!!, left, 1000L).apply { start() }
    }

    override fun onBindViewHolder(holder: TotalGoodsOrderListViewHolder, position: Int) {
        val order = orders[position]
        holder.itemView.findViewById<TextView>(R.id.tv_order_name).text = order.orderName
        val pictures = order.pictures.orEmpty()
        holder.goodsRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.goodsRecyclerView.adapter = object : RecyclerView.Adapter<GoodsPictureViewHolder>() {
            override fun getItemCount() = pictures.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                GoodsPictureViewHolder(ImageView(parent.context).apply { id = R.id.iv_commodity_picture; layoutParams = ViewGroup.LayoutParams(160, 160) })
            override fun onBindViewHolder(holder: GoodsPictureViewHolder, position: Int) {
                Glide.with(holder.pictureView.context).load(pictures[position]).into(holder.pictureView)
            }
        }
        val button = holder.itemView.findViewById<TextView>(R.id.tv_first_button)
        val first = order.buttons?.firstOrNull()
        button.text = first?.name
        startCountDown(holder, order)
    }

    companion object {
        private var refresh: Refresh? = null

        fun getRefresh(): Refresh? = refresh

        fun setRefresh(refresh: Refresh?) {
            this.refresh = refresh
        }
    }
}
