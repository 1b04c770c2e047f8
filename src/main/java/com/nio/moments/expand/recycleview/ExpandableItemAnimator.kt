package com.nio.moments.expand.recycleview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Slides removed rows up as a group closes; other changes are shown at once. */
class ExpandableItemAnimator : SimpleItemAnimator() {
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val removalBatches = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    private val removeAnimations = ArrayList<RecyclerView.ViewHolder>()

    internal fun pendingRemovals(): ArrayList<ArrayList<RecyclerView.ViewHolder>> = removalBatches

    internal fun removeAnimations(): ArrayList<RecyclerView.ViewHolder> = removeAnimations

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate().cancel()
        pendingRemovals.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        if (pendingRemovals.isEmpty()) return
        val batch = ArrayList(pendingRemovals)
        pendingRemovals.clear()
        removalBatches.add(batch)
        PendingRemovalRunnable(this, batch).run()
    }

    internal fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        animation.translationY(-view.height.toFloat()).setDuration(removeDuration)
            .setListener(RemoveAnimatorListener(this, holder, view, animation)).start()
    }

    internal fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?,
                               fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        if (pendingRemovals.remove(item)) dispatchRemoveFinished(item)
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        pendingRemovals.toList().forEach { endAnimation(it) }
        removeAnimations.toList().forEach { it.itemView.animate().cancel() }
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean = pendingRemovals.isNotEmpty() || removeAnimations.isNotEmpty() || removalBatches.isNotEmpty()

    companion object {
        /** A removed row keeps no clip into its next use. */
        @JvmStatic
        fun finishRemove(animator: ExpandableItemAnimator, holder: RecyclerView.ViewHolder) {
            (holder as? ViewHolder)?.itemClipper?.reset()
        }
    }
}
