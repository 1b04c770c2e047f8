package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.bean.StageTwoCommentBean;

import java.util.List;

/** A reply: who answers whom and its text, with its pictures; a tapped picture opens a preview. */
public class SecondCommentView extends LinearLayout {
    private final TextView contentView;
    private final LinearLayout picturesView;

    public SecondCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        picturesView = new LinearLayout(context);
        addView(contentView);
        addView(picturesView);
    }

    public void setComment(StageTwoCommentBean comment, List<String> pictures) {
        contentView.setText(getContext().getString(R.string.debug_comments_reply_format, comment.getCommentBy(), comment.getReplyTo(), comment.getContent()));
        CommentsDetailView.bindPictures(picturesView, pictures, new SecondCommentView$1(this));
    }
}
