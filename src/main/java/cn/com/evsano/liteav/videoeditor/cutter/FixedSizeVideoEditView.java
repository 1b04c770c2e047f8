package cn.com.evsano.liteav.videoeditor.cutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.evsano.liteav.videoeditor.VideoEditerActivity;

/**
 * The cutter: the clip's thumbnails in a row; dragging on the left half moves the cut's start, on the right half
 * its end (a cut is at most 60 s and at least 3 s long).
 */
public class FixedSizeVideoEditView extends LinearLayout {
    static final long MAX_CUT_MS = 60_000;
    static final long MIN_CUT_MS = 3_000;

    public interface VideoProgressListener {
        void onVideoProgressDown(FixedSizeVideoEditView view);

        void onVideoProgressMove(FixedSizeVideoEditView view, long leftDuration, long rightDuration);

        void onVideoProgressUp(FixedSizeVideoEditView view, long leftDuration, long rightDuration);

        void onVideoProgressFinish(boolean isLeftDuration);
    }

    private VideoProgressListener listener;
    private long duration;
    private long segmentFrom;
    private long segmentTo;
    private long currentTimeMs;
    private int count;

    public FixedSizeVideoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setVideoProgressListener(VideoProgressListener listener) {
        this.listener = listener;
    }

    public void setVideoInfo(VideoEditerActivity.VideoInfo info, Bundle extras) {
        duration = info.duration;
        segmentFrom = 0;
        segmentTo = Math.min(duration, MAX_CUT_MS);
    }

    public void setCount(int count) {
        this.count = count;
        removeAllViews();
    }

    public int getThumbnailWidth() {
        return 48;
    }

    public int getThumbnailHeight() {
        return 80;
    }

    public void addThumbnail(int index, Bitmap bitmap) {
        ImageView thumb = new ImageView(getContext());
        thumb.setImageBitmap(bitmap);
        addView(thumb, new LayoutParams(0, getThumbnailHeight(), 1f));
    }

    public long getSegmentFrom() {
        return segmentFrom;
    }

    public long getSegmentTo() {
        return segmentTo;
    }

    public void setCurrentTimeMs(long timeMs) {
        currentTimeMs = timeMs;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || getWidth() == 0) {
            return true;
        }
        long at = Math.max(0, Math.min(duration, (long) (duration * event.getX() / getWidth())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onVideoProgressDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (event.getX() < getWidth() / 2f) {
                    segmentFrom = Math.max(Math.min(at, segmentTo - MIN_CUT_MS), Math.max(0, segmentTo - MAX_CUT_MS));
                } else {
                    segmentTo = Math.min(Math.max(at, segmentFrom + MIN_CUT_MS), Math.min(duration, segmentFrom + MAX_CUT_MS));
                }
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    listener.onVideoProgressMove(this, segmentFrom, segmentTo);
                } else {
                    listener.onVideoProgressUp(this, segmentFrom, segmentTo);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
