package com.nio.moments.expand.recycleview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Groups, each followed by its children while it is open; rows are [ViewHolder]s that know their place. */
abstract class ExpandableAdapter : RecyclerView.Adapter<ViewHolder>() {
    /** A row's place: its group and its child index, or [GROUP] for the group's own row. */
    data class ItemPosition(val groupPosition: Int, val childPosition: Int)

    private var expandedGroup = -1

    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    abstract fun onCreateGroupViewHolder(parent: ViewGroup): ViewHolder
    abstract fun onCreateChildViewHolder(parent: ViewGroup): ViewHolder
    abstract fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expanded: Boolean)
    abstract fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int)

    fun isExpanded(groupPosition: Int) = expandedGroup == groupPosition

    /** Opens [groupPosition] (closing the open one), or closes it when it is open. */
    fun toggle(groupPosition: Int) {
        expandedGroup = if (expandedGroup == groupPosition) -1 else groupPosition
        notifyDataSetChanged()
    }

    fun itemPosition(position: Int): ItemPosition {
        var p = position
        for (group in 0 until getGroupCount()) {
            if (p == 0) return ItemPosition(group, GROUP)
            p--
            val children = if (isExpanded(group)) getChildCount(group) else 0
            if (p < children) return ItemPosition(group, p)
            p -= children
        }
        throw IndexOutOfBoundsException("position $position")
    }

    override fun getItemCount(): Int =
        getGroupCount() + (if (expandedGroup in 0 until getGroupCount()) getChildCount(expandedGroup) else 0)

    override fun getItemViewType(position: Int): Int = if (itemPosition(position).childPosition == GROUP) GROUP else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == GROUP) onCreateGroupViewHolder(parent) else onCreateChildViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemPosition(position)
        holder.layoutItemPosition = item
        holder.itemClipper.reset()
        if (item.childPosition == GROUP) {
            onBindGroupViewHolder(holder, item.groupPosition, isExpanded(item.groupPosition))
        } else {
            onBindChildViewHolder(holder, item.groupPosition, item.childPosition)
        }
    }

    companion object {
        const val GROUP = -1
    }
}
