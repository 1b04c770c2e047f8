package com.nio.vomorderuisdk.feature.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows report taps to one listener. */
abstract class BAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { v -> onItemClickListener?.onItemClick(this, v, holder.adapterPosition) }
        bind(holder, position)
    }

    protected open fun bind(holder: VH, position: Int) {}

    interface OnItemClickListener {
        fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int)
    }
}
