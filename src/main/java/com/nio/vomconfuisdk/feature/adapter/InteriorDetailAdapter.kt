package com.nio.vomconfuisdk.feature.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomconfuisdk.domain.bean.ItemInteriorDetail

/** The interior details, one line each: the part and what it is made of. */
class InteriorDetailAdapter : RecyclerView.Adapter<InteriorDetailViewHolder>() {
    private val items = mutableListOf<ItemInteriorDetail>()

    fun setItems(details: List<ItemInteriorDetail>) {
        items.clear()
        items.addAll(details)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InteriorDetailViewHolder(parent, TextView(parent.context))

    override fun onBindViewHolder(holder: InteriorDetailViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${items[position].interior}: ${items[position].ceiling}"
    }

    override fun getItemCount() = items.size
}
