package com.nio.debug.sdk.ui.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nio.debug.sdk.R;

/** A small menu over a comment: comment and copy, and praise for internal users. */
public class BubblePopupWindow extends PopupWindow {
    private final TextView praiseView;
    private final TextView commentView;
    private OnPopWindowItemClickListener itemClickListener;

    public BubblePopupWindow(Activity activity) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout menu = (LinearLayout) getContentView();
        praiseView = addItem(menu, R.string.debug_comments_praise);
        praiseView.setVisibility(View.GONE);
        commentView = addItem(menu, R.string.debug_comments_comment);
        addItem(menu, R.string.debug_comments_copy);
    }

    private TextView addItem(LinearLayout menu, int text) {
        TextView item = new TextView(menu.getContext());
        item.setText(text);
        item.setPadding(24, 12, 24, 12);
        item.setOnClickListener(new BubblePopupWindow$$Lambda$0(this));
        menu.addView(item);
        return item;
    }

    public void showInternalMenu() {
        praiseView.setVisibility(View.VISIBLE);
    }

    public void setOnItemClickListener(OnPopWindowItemClickListener listener) {
        itemClickListener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    void onBubbleClick(View view) {
        dismiss();
        if (itemClickListener == null) {
            return;
        }
        if (view == praiseView) {
            itemClickListener.onPraiseClick();
        } else if (view == commentView) {
            itemClickListener.onCommentClick();
        } else {
            itemClickListener.onCopyClick();
        }
    }

    public interface OnPopWindowItemClickListener {
        void onPraiseClick();

        void onCommentClick();

        void onCopyClick();
    }
}
