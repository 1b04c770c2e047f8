/*
 * Animator listener that refreshes the prompt text on animation start or on animation end. The
 * prompt view's text-changed-on-start flag decides which of the two applies.
 */
package com.nio.debug.sdk.ui.views;

import android.animation.Animator;

class NimblePromptView$1 implements Animator.AnimatorListener {
    final /* synthetic */ NimblePromptView promptView;

    NimblePromptView$1(NimblePromptView promptView) {
        this.promptView = promptView;
    }

    /**
     * Cancel does nothing here, but a cancelled Animator still calls onAnimationEnd, so the
     * end-path text update still runs.
     */
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!NimblePromptView.isTextChangedOnStart(this.promptView)) {
            // The prompt text is set first, then replaced by buildDisplayText's result, which is
            // what finally shows.
            this.promptView.setText(NimblePromptView.getPromptText(this.promptView));
            this.promptView.setText(this.promptView.buildDisplayText());
        }

    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
        if (NimblePromptView.isTextChangedOnStart(this.promptView)) {
            this.promptView.setText(NimblePromptView.getPromptText(this.promptView));
            this.promptView.setText(this.promptView.buildDisplayText());
        }

    }
}
