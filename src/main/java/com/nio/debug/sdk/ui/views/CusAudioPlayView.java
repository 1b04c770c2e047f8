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
import com.nio.debug.sdk.utils.CommUtil;

import java.io.IOException;

/**
 * Player of the recorded clip: shown once a clip is set; a tap plays or stops it with a progress bar, the delete
 * button drops the clip. Play start, stop, end and delete go to the listener.
 */
public class CusAudioPlayView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView durationView;
    private CusAudioPlayView$OnAudioPlayListener listener;
    private MediaPlayer player;
    private ValueAnimator animator;
    private String audioPath;
    private int durationSeconds;

    public CusAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.debug_widget_audio_play, this, true);
        progressBar = findViewById(R.id.pb_audio);
        durationView = findViewById(R.id.tv_audio_duration);
        findViewById(R.id.iv_audio_play).setOnClickListener(new CusAudioPlayView$$Lambda$0(this));
        findViewById(R.id.iv_audio_delete).setOnClickListener(this::onDeleteClick);
        setVisibility(GONE);
    }

    public void setOnAudioPlayListener(CusAudioPlayView$OnAudioPlayListener listener) {
        this.listener = listener;
    }

    public void showPlayer() {
        setVisibility(VISIBLE);
    }

    public void setAudioPath(String path) {
        audioPath = path;
        durationSeconds = (int) (CommUtil.getVideoDuration(path) / 1000);
        durationView.setText(durationSeconds + "\"");
    }

    public int getDuration() {
        return durationSeconds;
    }

    public void reset() {
        stopPlay();
        audioPath = null;
        setVisibility(GONE);
    }

    void onPlayClick(View view) {
        if (player != null) {
            stopPlay();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioPath);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
            return;
        }
        player.setOnCompletionListener(this::onComplete);
        player.start();
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(Math.max(player.getDuration(), 1));
        animator.addUpdateListener(new CusAudioPlayView$$Lambda$6(this));
        animator.start();
        if (listener != null) {
            listener.onPlayStart();
        }
    }

    void updateProgress(ValueAnimator valueAnimator) {
        progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
    }

    private void onComplete(MediaPlayer mediaPlayer) {
        release();
        if (listener != null) {
            listener.onPlayComplete();
        }
    }

    public void stopPlay() {
        if (player == null) {
            return;
        }
        release();
        if (listener != null) {
            listener.onPlayStop();
        }
    }

    private void release() {
        if (animator != null) {
            animator.cancel();
        }
        progressBar.setProgress(0);
        player.release();
        player = null;
    }

    private void onDeleteClick(View view) {
        reset();
        if (listener != null) {
            listener.onDelete();
        }
    }
}
