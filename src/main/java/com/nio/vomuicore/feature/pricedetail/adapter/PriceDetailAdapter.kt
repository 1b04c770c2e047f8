package com.nio.vomuicore.feature.pricedetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomuicore.R
import com.nio.vomuicore.feature.pricedetail.PriceDetailItem

/** The rows of the price breakdown. */
class PriceDetailAdapter : RecyclerView.Adapter<PriceDetailAdapter.VH>() {
    private val items = ArrayList<PriceDetailItem>()

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val price: TextView = view.findViewById(R.id.tv_price)
    }

    fun setData(data: List<PriceDetailItem>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.item_price_detail, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.name.text = items[position].name
        holder.price.text = items[position].price
    }

    override fun getItemCount() = items.size
}
