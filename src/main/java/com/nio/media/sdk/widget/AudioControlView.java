package com.nio.media.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The hold-to-record button: held for HOLD_MS it starts a recording (MHandler tells the listener and starts the
 * clock), shows the seconds recorded, and a release stops it.
 */
public class AudioControlView extends AppCompatTextView {
    static final long HOLD_MS = 300;

    public interface RecordButtonClickListener {
        void onRecordStartClick();

        void onRecordStopClick(long seconds);
    }

    RecordButtonClickListener recordButtonClickListener;
    private final MHandler handler = new MHandler(this);
    private final Runnable tick = this::tick;
    private boolean recording;
    private long seconds;

    public AudioControlView(Context context) {
        this(context, null);
    }

    public AudioControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("按住录制");
    }

    public void setRecordButtonClickListener(RecordButtonClickListener listener) {
        recordButtonClickListener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.sendEmptyMessageDelayed(1, HOLD_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(1);
                stopRecord();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Starts the clock of a recording. */
    void time() {
        recording = true;
        seconds = 0;
        showTime();
        postDelayed(tick, 1000);
    }

    private void tick() {
        seconds++;
        showTime();
        postDelayed(tick, 1000);
    }

    private void showTime() {
        setText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /** Ends a running recording and tells the listener how long it was. */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        removeCallbacks(tick);
        setText("按住录制");
        if (recordButtonClickListener != null) {
            recordButtonClickListener.onRecordStopClick(seconds);
        }
    }
}
