package com.nio.moments.discover.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.channels.view.GlideImageView
import com.nio.moments.R
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.inter.IDiscClickListener

/** One community: picture, name and members (or, in the recommended style, the reason it is recommended). */
class DisCommunityItemViewHolder(itemView: View, private val showReason: Boolean, private val listener: IDiscClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    private val avatar: GlideImageView = itemView.findViewById(R.id.iv_community_avatar)
    private val name: TextView = itemView.findViewById(R.id.tv_community_name)
    private val desc: TextView = itemView.findViewById(R.id.tv_community_desc)

    fun bind(community: DiscCommunity, showMembers: Boolean) {
        avatar.load(community.getImage())
        name.text = community.name
        desc.text = when {
            showMembers -> itemView.context.getString(R.string.moments_discover_members, community.getGroupNumber() ?: 0)
            showReason -> community.recommendReason ?: community.slogan
            else -> community.slogan
        }
        itemView.setOnClickListener { listener?.onCommunityClick(community) }
    }
}
