package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.debug.sdk.R;

import java.io.IOException;
import java.util.List;

/** The voice clips of a feedback, one row each: a tap plays a clip, another tap or an error stops it. */
public class DetailAudioPlayView extends LinearLayout {
    private MediaPlayer player;
    private int playingPosition = -1;

    public DetailAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAudios(List<String> urls) {
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            int position = i;
            TextView row = new TextView(getContext());
            row.setCompoundDrawablesWithIntrinsicBounds(R.drawable.debug_ic_play, 0, 0, 0);
            row.setOnClickListener(v -> play(position, urls.get(position)));
            addView(row);
        }
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    void play(int position, String url) {
        boolean same = position == playingPosition;
        stop();
        if (same) {
            return;
        }
        player = new MediaPlayer();
        playingPosition = position;
        player.setOnPreparedListener(new DetailAudioPlayView$$Lambda$2(this));
        player.setOnErrorListener(new DetailAudioPlayView$$Lambda$4(this, position));
        player.setOnCompletionListener(mp -> stop());
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    void handlePrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    boolean handleError(int position, MediaPlayer mediaPlayer, int what, int extra) {
        if (position == playingPosition) {
            stop();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingPosition = -1;
    }
}
