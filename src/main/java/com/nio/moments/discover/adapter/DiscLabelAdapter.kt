/*
 * RecyclerView adapter for recommended DiscCommunity entries. setData replaces the items and
 * redraws all rows. Each holder is inflated from moments_recommend_item_view and built with the
 * listener set at that moment. Each bind passes the community at that position.
 */
package com.nio.moments.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.moments.R
import com.nio.moments.discover.viewholder.DisCommunityItemViewHolder
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.inter.IDiscClickListener

class DiscLabelAdapter : RecyclerView.Adapter<DisCommunityItemViewHolder>() {

    private val items: ArrayList<DiscCommunity> = arrayListOf()

    /**
     * Read only when a holder is created: holders made before setClickListener keep the old,
     * possibly null, listener, so set it before attaching the adapter.
     */
    private var listener: IDiscClickListener? = null

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): DisCommunityItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.moments_recommend_item_view, parent, false)
        return DisCommunityItemViewHolder(itemView,  false, listener)
    }

    private fun bindItemViewHolder(holder: DisCommunityItemViewHolder, position: Int) {
        if (items.size < position) {
            return
        }
        holder.bind(items[position], true)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DisCommunityItemViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisCommunityItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Unlike DiscChildAdapter, this notifies the view itself, which rebinds every row.
     */
    fun setData(recommendList: List<DiscCommunity>) {
        items.clear()
        items.addAll(recommendList)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: IDiscClickListener) {
        this.listener = listener
    }

}
