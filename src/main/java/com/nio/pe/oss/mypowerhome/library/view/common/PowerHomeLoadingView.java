/*
 * Overlay that shows a loading message and swallows touches everywhere except on the navigation
 * back icon. inflate builds it from its layout, and onFinishInflate finds the message TextView.
 * show and hide toggle visibility through posted tasks, and onTouchEvent decides which touches
 * pass through.
 */
package com.nio.pe.oss.mypowerhome.library.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nio.pe.oss.mypowerhome.library.R;

/**
 * Loading 动画页面
 */
public class PowerHomeLoadingView extends FrameLayout {
    private TextView messageView;
    public PowerHomeLoadingView(Context context) {
        super(context);
    }

    public PowerHomeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerHomeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null when LayoutInflater.from throws on a null context. The layout's root must be a
     * PowerHomeLoadingView for the cast to succeed.
     */
    public static PowerHomeLoadingView inflate(Context context) {
        LayoutInflater inflater = null;
        try {
            inflater = LayoutInflater.from(context);
        } catch (NullPointerException e) {
            // no context, no inflater
        }
        if (inflater == null) {
            return null;
        }
        return (PowerHomeLoadingView) inflater.inflate(R.layout.mypowerhome_loadview_view, null);
    }

    private boolean isTouchInsideView(final View view, final MotionEvent ev){
        final int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Compares raw screen coordinates with the view's screen bounds, edges included: an icon
        // at (0, 50) sized 100 by 100 accepts x from 0 to 100 and y from 50 to 150.
        return (ev.getRawX() >= loc[0])
                && (ev.getRawX() <= loc[0] + view.getWidth()
                && ev.getRawY() >= loc[1] && ev.getRawY() <= loc[1] + view.getHeight());
    }

    /**
     * Posting runs the change on the UI thread in call order, so show followed by hide ends
     * hidden.
     */
    public void show(){
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });
    }

    public void hide(){
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(R.id.loading_message);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewGroup topView = (ViewGroup) getParent();
        if (topView == null) {
            return super.onTouchEvent(ev);
        }

        View navBackIcon = topView.findViewById(R.id.navigation_back_icon);
        if (navBackIcon == null) {
            return super.onTouchEvent(ev);
        }

        // Touches off the back icon are consumed, so nothing beneath reacts. Returning false for
        // touches on the icon lets the parent offer them to the views below, the icon included.
        if (!isTouchInsideView(navBackIcon, ev)) {
            return true;
        }

        return false;
    }

    public void setShowMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        } else {
            // Before onFinishInflate has set messageView, the text is applied in a posted task
            // that runs later.
            post(new Runnable() {
                @Override
                public void run() {
                    messageView.setText(message);
                }
            });
        }
    }
}
