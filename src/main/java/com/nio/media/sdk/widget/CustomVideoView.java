package com.nio.media.sdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays one clip. States: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, -1 error; the target state is
 * what the caller asked for, reached once the player is prepared (CustomVideoView$2).
 */
public class CustomVideoView extends SurfaceView implements SurfaceHolder.Callback {
    int mCurrentState = 0;
    int mTargetState = 0;
    int mDuration;
    int mVideoWidth;
    int mVideoHeight;
    MediaPlayer mMediaPlayer;
    MediaPlayer.OnPreparedListener mOnPreparedListener;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /** Prepares the clip at path; it starts when prepared unless only preparing was asked (target 2). */
    public void setVideoPath(String path) {
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new CustomVideoView$2(this));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = -1;
            mTargetState = -1;
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> mCurrentState = mTargetState = 2);
        try {
            mMediaPlayer.setDataSource(path);
            if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
                mMediaPlayer.setDisplay(getHolder());
            }
            mMediaPlayer.prepareAsync();
            mCurrentState = 1;
            if (mTargetState == 0) {
                mTargetState = 2;
            }
        } catch (IOException | IllegalArgumentException e) {
            mCurrentState = -1;
            mTargetState = -1;
        }
    }

    private boolean inPlaybackState() {
        return mMediaPlayer != null && mCurrentState >= 2;
    }

    public void start() {
        if (inPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = 3;
        }
        mTargetState = 3;
    }

    public void pause() {
        if (inPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = 4;
        }
        mTargetState = 4;
    }

    public boolean isPlaying() {
        return inPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getDuration() {
        return inPlaybackState() ? mDuration : -1;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentState = 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }
}
