/*
 * MediaPlayer error listener bound to one position: it forwards that position, the player and the
 * error codes to the detail audio view's handleError.
 */
package com.nio.debug.sdk.ui.views;

import android.media.MediaPlayer;

final /* synthetic */ class DetailAudioPlayView$$Lambda$4 implements MediaPlayer.OnErrorListener {
    private final DetailAudioPlayView detailAudioPlayView;
    private final int position;

    DetailAudioPlayView$$Lambda$4(DetailAudioPlayView detailAudioPlayView, int position) {
        this.detailAudioPlayView = detailAudioPlayView;
        this.position = position;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Under the MediaPlayer contract, returning false also triggers the completion listener,
        // while true marks the error as handled.
        return this.detailAudioPlayView.handleError(this.position, mediaPlayer, what, extra);
    }
}
