/*
 * Listens to one removal animation: it reports the start to the animator, and on end it clears
 * itself, resets translation, reports the holder finished and lets the animator check whether all
 * animations are done.
 */
package com.nio.moments.expand.recycleview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimatorListener(
    private val animator: ExpandableItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val propertyAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        view.translationY = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        // The ViewPropertyAnimator belongs to the view and is reused, so the listener is detached
        // before the view is animated again.
        propertyAnimator.setListener(null)
        view.translationY = 0f
        animator.dispatchRemoveFinished(holder)
        animator.removeAnimations().remove(holder)
        animator.dispatchFinishedWhenDone()
        ExpandableItemAnimator.finishRemove(animator, holder)
    }

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchRemoveStarting(holder)
    }
}
