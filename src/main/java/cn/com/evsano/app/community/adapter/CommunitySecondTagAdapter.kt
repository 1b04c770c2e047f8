/*
 * Adapter for second-level tag rows. It holds its own copy of the tag list and binds each row.
 * Each bind attaches a fresh click listener carrying the tag and position, and that listener later
 * reports clicks through the clickListener field.
 */
package cn.com.evsano.app.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.app.community.viewholder.CommunitySecondTagViewHolder
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityTagBean

class CommunitySecondTagAdapter: RecyclerView.Adapter<CommunitySecondTagViewHolder>() {

    private val items = ArrayList<CommunityTagBean>()
    /**
     * Internal so the per-row click listener can reach it; stays null until setClickListener is
     * called.
     */
    internal var clickListener: OnItemClickListener ?= null

    /**
     * Copies the given list instead of keeping a reference to it, so later changes to the caller's
     * list do not affect the rows. Then it redraws every row.
     */
    fun setItems(list: List<CommunityTagBean>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }
    fun setClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunitySecondTagViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_group_label_item,parent,false).let {
                CommunitySecondTagViewHolder(it)
            }
    }
    override fun onBindViewHolder(holder: CommunitySecondTagViewHolder, position: Int) {
        val communityTag = items[position]
        holder.bind(communityTag)
        // A new listener is made on every bind, so a recycled row always reports the tag and
        // position it currently shows.
        holder.itemView.setOnClickListener(CommunitySecondTagClickListener(this,communityTag,holder,position))
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, communityTag: CommunityTagBean)
    }
}
