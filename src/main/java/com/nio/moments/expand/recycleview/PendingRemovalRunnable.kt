/*
 * Starts the removal animation for each holder in one deferred batch, then empties the batch and
 * removes it from the animator's pending removals.
 */
package com.nio.moments.expand.recycleview

import androidx.recyclerview.widget.RecyclerView

internal class PendingRemovalRunnable(
    private val animator: ExpandableItemAnimator,
    private val list: ArrayList<RecyclerView.ViewHolder>
) : Runnable {
    override fun run() {
        list.forEach {
            animator.animateRemoveImpl(it)
        }
        list.clear()
        animator.pendingRemovals().remove(list)
    }
}
