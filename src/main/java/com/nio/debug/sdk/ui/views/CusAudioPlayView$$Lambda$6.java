/*
 * Animator update listener that hands each animation frame to the custom audio view's
 * updateProgress, which reads the animator's current value.
 */
package com.nio.debug.sdk.ui.views;

import android.animation.ValueAnimator;

final /* synthetic */ class CusAudioPlayView$$Lambda$6 implements ValueAnimator.AnimatorUpdateListener {
    private final CusAudioPlayView cusAudioPlayView;

    CusAudioPlayView$$Lambda$6(CusAudioPlayView cusAudioPlayView) {
        this.cusAudioPlayView = cusAudioPlayView;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.cusAudioPlayView.updateProgress(valueAnimator);
    }
}
