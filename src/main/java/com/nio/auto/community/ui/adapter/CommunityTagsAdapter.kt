/*
 * Shows CommunityTag items in a RecyclerView, one auto_community_tag row each, and reports which
 * ones are selected. Each CommunityTagsHolder flips isSelected on the same tag objects this
 * adapter holds, so getSelectedTags reads the user's choices straight from that list.
 */
package com.nio.auto.community.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.auto.community.R
import com.nio.auto.community.model.CommunityTag
import com.nio.auto.community.ui.holder.CommunityTagsHolder

class CommunityTagsAdapter : RecyclerView.Adapter<CommunityTagsHolder>() {

    private var tags: List<CommunityTag>? = null

    fun getSelectedTags() = tags?.filter { it.isSelected } ?: listOf()

    fun setTags(tags: List<CommunityTag>?) {
        // A null argument is ignored, so the current tags and rows stay as they are.
        tags?.let {
            this.tags = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = tags?.size ?: 0

    override fun onBindViewHolder(holder: CommunityTagsHolder, position: Int) {
        holder.bindData(tags!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityTagsHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.auto_community_tag, parent, false)
        return CommunityTagsHolder(view)
    }

}
