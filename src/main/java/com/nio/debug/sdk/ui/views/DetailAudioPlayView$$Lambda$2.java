/*
 * MediaPlayer prepared listener that hands the ready player to the detail audio view's
 * handlePrepared.
 */
package com.nio.debug.sdk.ui.views;

import android.media.MediaPlayer;

final /* synthetic */ class DetailAudioPlayView$$Lambda$2 implements MediaPlayer.OnPreparedListener {
    private final DetailAudioPlayView detailAudioPlayView;

    DetailAudioPlayView$$Lambda$2(DetailAudioPlayView detailAudioPlayView) {
        this.detailAudioPlayView = detailAudioPlayView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.detailAudioPlayView.handlePrepared(mediaPlayer);
    }
}
