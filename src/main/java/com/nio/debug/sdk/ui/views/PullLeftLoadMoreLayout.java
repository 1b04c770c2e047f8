package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.nio.widget.util.DeviceUtil;

/** Holds a horizontal list: pulling left past its end by 60dp goes on to the notices. */
public class PullLeftLoadMoreLayout extends FrameLayout {
    private OnNoticeGoListener noticeGoListener;
    private float downX;

    public PullLeftLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNoticeGoListener(OnNoticeGoListener listener) {
        noticeGoListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && noticeGoListener != null
                && downX - event.getX() > DeviceUtil.dp2px(60f) && !getChildAt(0).canScrollHorizontally(1)) {
            noticeGoListener.onNoticeGo();
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnNoticeGoListener {
        void onNoticeGo();
    }
}
