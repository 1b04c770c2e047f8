package com.nio.vomconfuisdk.feature.car.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomconfuisdk.domain.bean.BatteryInfo
import com.nio.vomconfuisdk.nio.R

/** The batteries to choose from; the picked one is marked. */
class BatteryAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<BatteryAdapter.VH>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_battery_title)
    }

    private val items = ArrayList<BatteryInfo.BatteryBenefitItem>()
    private var selected = -1

    fun replaceData(data: List<BatteryInfo.BatteryBenefitItem>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items.getOrNull(position)

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.item_battery, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.title.text = items[position].title
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener {
            val picked = holder.adapterPosition
            select(picked)
            listener.onItemClick(picked)
        }
    }

    override fun getItemCount() = items.size
}
