/*
 * Animator update listener that passes each frame's ValueAnimator to the audio view's
 * updateProgress, which reads the current animated value itself.
 */
package com.nio.debug.sdk.ui.views;

import android.animation.ValueAnimator;

final /* synthetic */ class AudioPlayView$$Lambda$3 implements ValueAnimator.AnimatorUpdateListener {
    private final AudioPlayView audioPlayView;

    AudioPlayView$$Lambda$3(AudioPlayView audioPlayView) {
        this.audioPlayView = audioPlayView;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.audioPlayView.updateProgress(valueAnimator);
    }
}
