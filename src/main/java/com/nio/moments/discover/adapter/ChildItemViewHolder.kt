package com.nio.moments.discover.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.moments.R
import com.nio.moments.entity.disc.DiscTag

/** A second-level tag; the chosen one is marked. */
class ChildItemViewHolder(itemView: View, private val listener: DiscListAdapter.OnChildClickListener?) : RecyclerView.ViewHolder(itemView) {
    private val label: TextView = itemView.findViewById(R.id.tv_label)

    fun bind(tag: DiscTag, selectedTag: DiscTag?) {
        label.text = tag.getName()
        label.isSelected = tag == selectedTag
        itemView.setOnClickListener { listener?.onChildClick(tag) }
    }
}
