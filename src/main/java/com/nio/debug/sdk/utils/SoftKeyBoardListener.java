package com.nio.debug.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Watches the window's visible height to tell when the soft keyboard shows, hides or changes its height. */
public class SoftKeyBoardListener {
    private final View rootView;
    private int visibleHeight;
    private boolean shown;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            int keyboard = rootView.getHeight() - rect.bottom;
            if (height == visibleHeight) {
                return;
            }
            visibleHeight = height;
            if (keyboard > 200 && !shown) {
                shown = true;
                listener.onKeyboardShow(keyboard);
            } else if (keyboard <= 200 && shown) {
                shown = false;
                listener.onKeyboardHide(keyboard);
            } else if (shown) {
                listener.onKeyboardHeightChanged(keyboard);
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);

        void onKeyboardHeightChanged(int height);
    }
}
