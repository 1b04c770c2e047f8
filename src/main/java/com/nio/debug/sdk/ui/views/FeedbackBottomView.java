package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The new-feedback button under the list: slides away while the list scrolls down, back when it scrolls up. */
public class FeedbackBottomView extends AppCompatTextView {
    public FeedbackBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFeedbackBtnText(int res) {
        setText(res);
    }

    public void onListScrolled(int dy) {
        if (dy > 0) {
            animate().translationY(getHeight()).start();
        } else if (dy < 0) {
            animate().translationY(0).start();
        }
    }
}
