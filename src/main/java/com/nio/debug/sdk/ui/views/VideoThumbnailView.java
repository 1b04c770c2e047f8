package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.nio.debug.sdk.R;

/** A video's thumbnail with a play mark: a tap plays the video in the system player. */
public class VideoThumbnailView extends AppCompatImageView {
    private String videoPath;

    public VideoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.debug_ic_play);
        setOnClickListener(new VideoThumbnailView$$Lambda$0(this));
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    void onThumbnailClick(View view) {
        if (videoPath != null) {
            Uri uri = videoPath.contains("://") ? Uri.parse(videoPath) : Uri.parse("file://" + videoPath);
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"));
            } catch (RuntimeException e) {
                // No player is available, or this file URI cannot be handed to another app.
            }
        }
    }
}
