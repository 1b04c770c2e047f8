package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;

import java.util.List;

/** One sent feedback in the list: state, text, clip length, thumbnails and when and where it was sent. */
public class FeedbackListItemView extends LinearLayout {
    private final TextView stateView;
    private final TextView descriptionView;
    private final TextView audioView;
    private final TextView submitInfoView;
    private final LinearLayout picturesView;

    public FeedbackListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.debug_widget_feedback_list_item, this, true);
        stateView = findViewById(R.id.tv_fb_state);
        descriptionView = findViewById(R.id.tv_fb_description);
        audioView = findViewById(R.id.tv_fb_audio);
        submitInfoView = findViewById(R.id.tv_fb_submit_info);
        picturesView = findViewById(R.id.ll_fb_pictures);
    }

    public void setStateName(String state) {
        stateView.setText(state);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setAudio(String audio) {
        audioView.setText(audio);
    }

    public void setSubmitInfo(String time, String source) {
        submitInfoView.setText(source == null ? time : time + "  " + source);
    }

    public void setPictures(List<String> pictures) {
        picturesView.removeAllViews();
        if (pictures == null) {
            return;
        }
        for (String url : pictures) {
            ImageView image = new ImageView(getContext());
            picturesView.addView(image, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.debug_thumb_size),
                    getResources().getDimensionPixelSize(R.dimen.debug_thumb_size)));
            Glide.with(getContext()).load(url).into(image);
        }
    }

    public void setVideoPictures(List<String> pictures, String videoUrl) {
        setPictures(pictures);
        ImageView video = new ImageView(getContext());
        video.setImageResource(R.drawable.debug_ic_play);
        picturesView.addView(video, 0);
        Glide.with(getContext()).load(videoUrl).into(video);
        picturesView.setVisibility(View.VISIBLE);
    }
}
