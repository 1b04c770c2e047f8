/*
 * RecyclerView adapter for second-level DiscTag labels. setData copies the tags and remembers the
 * selected tag. Each bound ChildItemViewHolder gets its own tag plus that selection. Every holder
 * receives the optional child click listener passed in at construction.
 */
package com.nio.moments.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.moments.R
import com.nio.moments.entity.disc.DiscTag

/**
 * 二级标签 adapter
 */
class DiscChildAdapter(private val listener: DiscListAdapter.OnChildClickListener?) : RecyclerView.Adapter<ChildItemViewHolder>() {

    /**
     * Adapter-owned copy, cleared and refilled by setData, so later changes to the caller's list
     * do not show here.
     */
    private val items: ArrayList<DiscTag> = arrayListOf()
    /**
     * 选中的 bean
     */
    private var selectedTag: DiscTag? = null

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): ChildItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.moments_label_item_view, parent, false)
        return ChildItemViewHolder(itemView, listener)
    }

    private fun bindItemViewHolder(holder: ChildItemViewHolder, position: Int) {
        if (items.size < position) {
            return
        }
        holder.bind(items[position], selectedTag)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChildItemViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * No notify call happens here, so the caller must notify the adapter afterwards, or the list
     * keeps drawing the old rows.
     */
    fun setData(industryList: List<DiscTag>, tag: DiscTag?) {
        items.clear()
        items.addAll(industryList)
        selectedTag = tag
    }
}
