package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nio.debug.sdk.R;

/**
 * Bottom panel for recording a clip while one runs: its button completes the recording, or, once enabled again,
 * starts a new one; cancel closes the panel.
 */
public class AudioBottomView extends FrameLayout {
    private final View contentView;
    private final TextView recordView;
    private OnAudioRecordListener listener;
    private boolean startMode;

    public AudioBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.debug_widget_audio_bottom, this, true);
        contentView = findViewById(R.id.ll_audio_content);
        recordView = findViewById(R.id.tv_audio_record);
        recordView.setOnClickListener(this::onRecordClick);
        findViewById(R.id.tv_audio_cancel).setOnClickListener(this::onCancelClick);
        setVisibility(GONE);
    }

    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        this.listener = listener;
    }

    public View getContentView() {
        return contentView;
    }

    /** true: the button starts a new recording; false: a recording runs and the button completes it. */
    public void setRecordEnable(boolean enable) {
        startMode = enable;
        recordView.setEnabled(true);
        recordView.setText(enable ? R.string.debug_feedback_record_start : R.string.debug_feedback_record_stop);
    }

    public void show(View anchor) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void onRecordClick(View view) {
        if (listener == null) {
            return;
        }
        if (startMode) {
            setRecordEnable(false);
            listener.onStartRecord();
        } else {
            recordView.setEnabled(false);
            listener.onRecordComplete();
        }
    }

    private void onCancelClick(View view) {
        hide();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Recording steps. */
    public interface OnAudioRecordListener {
        void onCancel();

        void onRecordComplete();

        void onStartRecord();
    }
}
