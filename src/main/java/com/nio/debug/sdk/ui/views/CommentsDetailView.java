package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;
import com.nio.debug.sdk.listener.PictureItemListener;

import java.util.ArrayList;
import java.util.List;

/** A feedback's text with its pictures; a tapped picture opens a preview of them all. */
public class CommentsDetailView extends LinearLayout {
    private final TextView contentView;
    private final LinearLayout picturesView;

    public CommentsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        picturesView = new LinearLayout(context);
        addView(contentView);
        addView(picturesView);
    }

    public void setDetail(String content, List<String> pictures) {
        contentView.setText(content);
        bindPictures(picturesView, pictures, new CommentsDetailView$1(this));
    }

    /** One thumbnail a picture, each telling the listener its place. */
    static void bindPictures(LinearLayout row, List<String> pictures, PictureItemListener listener) {
        row.removeAllViews();
        if (pictures == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<>(pictures);
        int size = row.getResources().getDimensionPixelSize(R.dimen.debug_thumb_size);
        for (int i = 0; i < list.size(); i++) {
            int position = i;
            ImageView thumb = new ImageView(row.getContext());
            thumb.setOnClickListener(v -> listener.onPictureClick(list, position));
            row.addView(thumb, new LayoutParams(size, size));
            Glide.with(row.getContext()).load(list.get(i)).into(thumb);
        }
    }
}
