package com.nio.debug.sdk.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;

import java.util.List;

/** A comment: its writer and time, its text and pictures, or a note that it was deleted. */
public class CommentsDetailMainView extends LinearLayout {
    private final TextView userView;
    private final TextView timeView;
    private final TextView contentView;
    private final LinearLayout picturesView;
    private String nickName;

    public CommentsDetailMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.debug_widget_comments_detail_main, this);
        setOrientation(VERTICAL);
        userView = findViewById(R.id.tv_comment_user);
        timeView = findViewById(R.id.tv_comment_time);
        contentView = findViewById(R.id.tv_comment_content);
        picturesView = findViewById(R.id.ll_comment_pictures);
    }

    public void setUserInfo(String accountId, String nickName, String submitTime, String avatar, String label, boolean internalUser) {
        this.nickName = nickName;
        userView.setText(internalUser ? getContext().getString(R.string.debug_comments_internal_user, nickName) : nickName);
        timeView.setText(submitTime);
    }

    public String getNickName() {
        return nickName;
    }

    public void setDescription(String description) {
        contentView.setText(description);
    }

    public void setPictures(Activity activity, List<String> pictures) {
        picturesView.removeAllViews();
        if (activity == null || pictures == null) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.debug_thumb_size);
        for (String picture : pictures) {
            ImageView thumb = new ImageView(activity);
            picturesView.addView(thumb, new LayoutParams(size, size));
            Glide.with(activity).load(picture).into(thumb);
        }
    }

    public void setOnContentClickListener(View.OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }

    public void setOnContentLongClickListener(View.OnLongClickListener listener) {
        contentView.setOnLongClickListener(listener);
    }

    public void setContentBackgroundColor(int colorRes) {
        contentView.setBackgroundResource(colorRes);
    }

    public void showDeleted() {
        contentView.setText(R.string.debug_comments_deleted);
        contentView.setOnClickListener(null);
        contentView.setOnLongClickListener(null);
        picturesView.removeAllViews();
    }
}
