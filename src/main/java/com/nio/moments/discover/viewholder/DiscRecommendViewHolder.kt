package com.nio.moments.discover.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap
import java.util.concurrent.CopyOnWriteArrayList

/** A recommended community; showing it reports its exposure. */
class DiscRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val item = DisCommunityItemViewHolder(itemView, true, null)
    private val exposureCallback = DiscRecommendViewHolderAutoExposureCallback(this)

    fun bind(community: DiscCommunity) {
        item.bind(community, false)
        exposureCallback.onViewsExposed(CopyOnWriteArrayList<Any>(listOf(community)))
    }

    fun handleExposedItems(items: CopyOnWriteArrayList<Any>?) {
        items?.filterIsInstance<DiscCommunity>()?.forEach {
            NioStats.trackEvent(itemView.context, "CommunityExpose", StatMap().add("community_id", it.getId()))
        }
    }
}
