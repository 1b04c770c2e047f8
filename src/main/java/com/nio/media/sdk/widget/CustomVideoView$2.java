/*
 * Reacts to the player becoming prepared, but only while the view is in state 1. It moves the view
 * to state 2, records the duration and video size, and then acts on the view's target state. The
 * view's fields are shared state that this listener reads and writes directly.
 */
package com.nio.media.sdk.widget;

import android.media.MediaPlayer;

class CustomVideoView$2 implements MediaPlayer.OnPreparedListener {
    final CustomVideoView videoView;

    CustomVideoView$2(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A prepare callback in any state other than 1 is ignored entirely, and the target state
        // is not consulted.
        if (this.videoView.mCurrentState == 1) {
            this.videoView.mCurrentState = 2;
            // Each read has its own try, so a failed duration read does not block the size read.
            // On failure the previous field values stay.
            try {
                this.videoView.mDuration = mediaPlayer.getDuration();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                this.videoView.mVideoWidth = mediaPlayer.getVideoWidth();
                this.videoView.mVideoHeight = mediaPlayer.getVideoHeight();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            }
            // Target 2 forwards to the outer prepared listener, target 3 starts playback, and any
            // other target leaves the video prepared but idle.
            switch (this.videoView.mTargetState) {
                case 2:
                    if (this.videoView.mOnPreparedListener != null) {
                        // Passes the view's own mMediaPlayer field, not the mediaPlayer argument
                        // received here.
                        this.videoView.mOnPreparedListener.onPrepared(this.videoView.mMediaPlayer);
                        return;
                    }
                    return;
                case 3:
                    this.videoView.start();
                    return;
                default:
                    return;
            }
        }
    }
}
