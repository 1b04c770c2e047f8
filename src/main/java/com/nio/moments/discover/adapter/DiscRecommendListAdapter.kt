package com.nio.moments.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.moments.R
import com.nio.moments.discover.viewholder.DiscRecommendViewHolder
import com.nio.moments.entity.disc.DiscCommunity

class DiscRecommendListAdapter : RecyclerView.Adapter<DiscRecommendViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(community: DiscCommunity)
    }

    private val items = ArrayList<DiscCommunity>()
    private var clickListener: OnItemClickListener? = null

    fun getClickListener(): OnItemClickListener? = clickListener

    fun setClickListener(listener: OnItemClickListener) { clickListener = listener }

    fun setData(list: List<DiscCommunity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DiscRecommendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.moments_recommend_item_view, parent, false))

    override fun onBindViewHolder(holder: DiscRecommendViewHolder, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener(DiscRecommendClickListener(this, items[position]))
    }
}
