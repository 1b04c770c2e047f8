package com.nio.debug.sdk.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nio.debug.sdk.R;

import java.io.IOException;

/** A sent voice clip: a tap plays or stops it, with a progress bar and its length. */
public class AudioPlayView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView durationView;
    private MediaPlayer player;
    private ValueAnimator animator;
    private String audioUrl;

    public AudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.debug_widget_audio_play, this, true);
        progressBar = findViewById(R.id.pb_audio);
        durationView = findViewById(R.id.tv_audio_duration);
        findViewById(R.id.iv_audio_delete).setVisibility(GONE);
        findViewById(R.id.iv_audio_play).setOnClickListener(new AudioPlayView$$Lambda$1(this));
    }

    public void setAudio(String url, int seconds) {
        audioUrl = url;
        durationView.setText(seconds + "\"");
    }

    void onPlayClick(View view) {
        if (player != null) {
            stop();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioUrl);
            player.setOnCompletionListener(mp -> stop());
            player.setOnPreparedListener(mp -> {
                mp.start();
                animator = ValueAnimator.ofInt(0, 100);
                animator.setDuration(Math.max(mp.getDuration(), 1));
                animator.addUpdateListener(new AudioPlayView$$Lambda$3(this));
                animator.start();
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (player != null) {
            stop();
        }
        super.onDetachedFromWindow();
    }

    void updateProgress(ValueAnimator valueAnimator) {
        progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progressBar.setProgress(0);
        player.release();
        player = null;
    }
}
