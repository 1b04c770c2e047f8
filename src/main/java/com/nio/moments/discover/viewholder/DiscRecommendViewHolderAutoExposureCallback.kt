package com.nio.moments.discover.viewholder

import com.nio.statistics.helper.RecycleViewExpoCallBack

import java.util.concurrent.CopyOnWriteArrayList

class DiscRecommendViewHolderAutoExposureCallback internal constructor(
    private val viewHolder: DiscRecommendViewHolder
) : RecycleViewExpoCallBack {

    override fun onExpoReset() {
    }

    /**
     * Forwards the exposed batch as received; reset needs no handling here.
     */
    override fun onViewsExposed(exposedViews: CopyOnWriteArrayList<Any>) {
        viewHolder.handleExposedItems(exposedViews)
    }
}
