package com.nio.moments.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.moments.R
import com.nio.moments.discover.viewholder.DisCommunityItemViewHolder
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.entity.disc.DiscTag
import com.nio.moments.expand.recycleview.ExpandableAdapter
import com.nio.moments.expand.recycleview.ViewHolder
import com.nio.moments.inter.IDiscClickListener

/**
 * The discover list: "my communities", "recommended", then one group per category. An open category shows its
 * second-level tags and, below, the communities of the chosen tag.
 */
class DiscListAdapter(private val context: Context?) : ExpandableAdapter() {
    interface OnClickListener {
        fun onTagClick(tag: DiscTag)
        fun onMyCommunitiesClick()
        fun onRecommendClick()
    }

    interface OnChildClickListener {
        fun onChildClick(tag: DiscTag)
    }

    private val tags = ArrayList<DiscTag>()
    private val communities = ArrayList<DiscCommunity>()
    private var selectedTag: DiscTag? = null
    private var onClickListener: OnClickListener? = null
    private var onChildClickListener: OnChildClickListener? = null
    private var discClickListener: IDiscClickListener? = null

    fun setOnClickListener(listener: OnClickListener) { onClickListener = listener }
    fun setOnChildClickListener(listener: OnChildClickListener) { onChildClickListener = listener }
    fun setDiscClickListener(listener: IDiscClickListener) { discClickListener = listener }

    fun setTags(list: List<DiscTag>) {
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    fun setCommunities(list: List<DiscCommunity>) {
        communities.clear()
        communities.addAll(list)
        notifyDataSetChanged()
    }

    /** Opens the category of [tag] (or the one holding it as a child) and marks it chosen. */
    fun setSelectedTag(tag: DiscTag?) {
        selectedTag = tag
        val group = tags.indexOfFirst { it == tag || it.getChildren()?.contains(tag) == true }
        if (group >= 0 && !isExpanded(group + FIXED_GROUPS)) toggle(group + FIXED_GROUPS) else notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = tags.size + FIXED_GROUPS

    override fun getChildCount(groupPosition: Int): Int = if (groupPosition < FIXED_GROUPS) 0 else communities.size

    override fun onCreateGroupViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.moments_discover_group_item, parent, false)
        view.findViewById<RecyclerView>(R.id.rv_child_tags).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DiscChildAdapter(onChildClickListener)
        }
        return ViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.moments_recommend_item_view, parent, false)
        view.tag = DisCommunityItemViewHolder(view, true, discClickListener)
        return ViewHolder(view)
    }

    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expanded: Boolean) {
        val name = holder.itemView.findViewById<TextView>(R.id.tv_group_name)
        val children = holder.itemView.findViewById<RecyclerView>(R.id.rv_child_tags)
        children.visibility = View.GONE
        when (groupPosition) {
            MINE -> {
                name.setText(R.string.moments_discover_my_communities)
                name.setOnClickListener { onClickListener?.onMyCommunitiesClick() }
            }
            RECOMMEND -> {
                name.setText(R.string.moments_discover_recommend_title)
                name.setOnClickListener { onClickListener?.onRecommendClick() }
            }
            else -> {
                val tag = tags[groupPosition - FIXED_GROUPS]
                name.text = tag.getName()
                name.setOnClickListener { onClickListener?.onTagClick(tag) }
                val childTags = tag.getChildren()
                if (expanded && !childTags.isNullOrEmpty()) {
                    children.visibility = View.VISIBLE
                    (children.adapter as DiscChildAdapter).setData(childTags, selectedTag)
                    children.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int) {
        (holder.itemView.tag as DisCommunityItemViewHolder).bind(communities[childPosition], false)
    }

    companion object {
        private const val MINE = 0
        private const val RECOMMEND = 1
        private const val FIXED_GROUPS = 2
    }
}
