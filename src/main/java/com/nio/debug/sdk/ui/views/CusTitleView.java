package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.debug.sdk.R;

/** Title bar of the feedback screens: back on the left, the title, an action on the right, a line below. */
public class CusTitleView extends LinearLayout {
    private final TextView rightView;
    private final View lineView;
    private CusTitleView$OnTitleClickListener listener;
    private boolean rightEnable;

    public CusTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.debug_widget_title, this, true);
        rightView = findViewById(R.id.tv_title_right);
        lineView = findViewById(R.id.v_title_line);
        findViewById(R.id.iv_title_back).setOnClickListener(this::onBackClick);
        rightView.setOnClickListener(this::onRightClick);
    }

    private void onBackClick(View view) {
        if (listener != null) {
            listener.onLeftClick(view);
        }
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onRightClick(view);
        }
    }

    public void setOnTitleClickListener(CusTitleView$OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setViewLineVisibility(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setViewLineMargin(int margin) {
        LayoutParams params = (LayoutParams) lineView.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        lineView.setLayoutParams(params);
    }

    public boolean getRightEnable() {
        return rightEnable;
    }

    public void setRightEnable(boolean enable) {
        rightEnable = enable;
    }

    public void setRightTvColor(int color) {
        rightView.setTextColor(color);
    }
}
