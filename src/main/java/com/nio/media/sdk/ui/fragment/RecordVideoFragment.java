package com.nio.media.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.nio.media.sdk.entity.AudioConfig;
import com.nio.media.sdk.utils.media.AudioRecordController;
import com.nio.media.sdk.utils.media.IRecordListener;
import com.nio.media.sdk.widget.AudioControlView;
import com.nio.media.sdk.widget.CustomVideoView;

/**
 * The record page: holding the record button records a clip, at most MAX_RECORD_MS long (then the delayed action
 * ends it); the saved clip is then prepared for playing in the preview.
 */
public class RecordVideoFragment extends Fragment implements AudioControlView.RecordButtonClickListener, IRecordListener {
    public static final long MAX_RECORD_MS = 15_000;

    private AudioControlView recordButton;
    private CustomVideoView preview;
    private AudioRecordController recorder;
    private final Runnable delayedAction = new RecordVideoFragment$$Lambda$1(this);
    private String recordedPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new CustomVideoView(inflater.getContext());
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        recordButton = new AudioControlView(inflater.getContext());
        recordButton.setRecordButtonClickListener(this);
        root.addView(recordButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
        return root;
    }

    public AudioControlView getRecordButton() {
        return recordButton;
    }

    public CustomVideoView getPreview() {
        return preview;
    }

    public String getRecordedPath() {
        return recordedPath;
    }

    @Override
    public void onRecordStartClick() {
        recorder = new AudioRecordController(requireContext(), this, new AudioConfig(null, "record", ".mp4"));
        recordButton.postDelayed(delayedAction, MAX_RECORD_MS);
    }

    @Override
    public void onRecordStopClick(long seconds) {
        recordButton.removeCallbacks(delayedAction);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    /** The longest clip is reached: the recording ends as if the button were released. */
    void runDelayedAction() {
        recordButton.stopRecord();
    }

    @Override
    public void onSaveSuccess(String path) {
        recordedPath = path;
        preview.setVideoPath(path);
    }

    @Override
    public void onSaveFailed() {
        recordedPath = null;
    }

    @Override
    public void onRecordFinished() {
    }

    @Override
    public void onDestroyView() {
        recordButton.removeCallbacks(delayedAction);
        if (recorder != null) {
            recorder.destroy();
        }
        preview.release();
        super.onDestroyView();
    }
}
