package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.debug.sdk.data.bean.StageOneCommentBean;

/** A comment: its writer, its text and its pictures; a tapped picture opens a preview. */
public class FirstCommentView extends LinearLayout {
    private final TextView userView;
    private final TextView contentView;
    private final LinearLayout picturesView;

    public FirstCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        userView = new TextView(context);
        contentView = new TextView(context);
        picturesView = new LinearLayout(context);
        addView(userView);
        addView(contentView);
        addView(picturesView);
    }

    public void setComment(StageOneCommentBean comment) {
        userView.setText(comment.getCommentBy());
        contentView.setText(comment.getContent());
        CommentsDetailView.bindPictures(picturesView, comment.getPicList(), new FirstCommentView$1(this));
    }
}
